// Stand-in for the Facebook Audience Network interface Ad: what every ad object can do.
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
