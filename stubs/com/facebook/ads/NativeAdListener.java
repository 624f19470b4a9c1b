// Stand-in for the Facebook Audience Network interface NativeAdListener; the stand-in never calls
// onMediaDownloaded, as its placeholder ad has no media.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
