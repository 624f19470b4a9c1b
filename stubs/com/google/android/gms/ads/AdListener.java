// Stand-in for the Google Mobile Ads SDK class AdListener: the callbacks the app overrides, with
// empty bodies. The stand-in ad classes call them later on the main looper, never inside loadAd.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
