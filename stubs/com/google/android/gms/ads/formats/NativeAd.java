// Stand-in for the Google Mobile Ads SDK class formats.NativeAd: only its nested Image type, which
// UnifiedNativeAd.getIcon returns.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
