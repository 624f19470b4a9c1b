// Stand-in for the Google Mobile Ads SDK class formats.MediaView: a plain FrameLayout that layouts
// can inflate; UnifiedNativeAdView gives it a grey placeholder background.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
