// Stand-in for Google Mobile Ads (com.google.android.gms.ads): MediaView (the placeholder has no media).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    private com.google.android.gms.ads.MediaContent mediaContent;

    /**
     * Only stored in this stub; the SDK's MediaView also displays the content's image or video.
     */
    public void setMediaContent(com.google.android.gms.ads.MediaContent content) {
        this.mediaContent = content;
    }

    public com.google.android.gms.ads.MediaContent getMediaContent() {
        return mediaContent;
    }

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
