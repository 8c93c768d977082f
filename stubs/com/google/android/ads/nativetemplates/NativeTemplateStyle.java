// Stand-in for Google's native ad templates (com.google.android.ads.nativetemplates.NativeTemplateStyle): the look of a TemplateView.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
}
