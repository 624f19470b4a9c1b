// Stand-in for the Facebook Audience Network interface NativeAdListener, the listener type that
// NativeAd takes.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
}
