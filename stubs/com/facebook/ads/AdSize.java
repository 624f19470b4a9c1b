// Stand-in for the Facebook Audience Network class AdSize: the one banner size the app uses, full
// width and 50 dp high.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
