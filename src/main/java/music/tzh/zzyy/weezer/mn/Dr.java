/*
 * A public WebViewClient subclass, kept by @Keep, that overrides nothing.
 */
package music.tzh.zzyy.weezer.mn;

import android.webkit.WebViewClient;

import androidx.annotation.Keep;

@Keep
public class Dr extends WebViewClient {

}
