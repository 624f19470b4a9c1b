// Stand-in for the Facebook Audience Network interface AdListener. The stand-in ad classes call
// onAdLoaded or onError later on the main looper.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
