// Stand-in for the Google Mobile Ads SDK class AdSize: a banner size in dp. Both sizes the app asks
// for are 50 dp high; SMART_BANNER spans the full width of its parent.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    static final int FULL_WIDTH = -1;

    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationBannerAdSizeWithWidth(Context context, int width) {
        return new AdSize(width, 50);
    }
}
