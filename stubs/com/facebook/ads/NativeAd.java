// Stand-in for the Facebook Audience Network class NativeAd: a load answers later on the main
// looper; once loaded it holds a plain placeholder ad ("Sponsored", a body, "Install").
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private NativeAdListener adListener;
    private boolean loaded = false;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        AudienceNetworkAds.answer(this, adListener, new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public String getAdvertiserName() {
        return loaded ? "Sponsored" : null;
    }

    public String getAdBodyText() {
        return loaded ? "A placeholder ad from the stand-in ad network." : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Install" : null;
    }
}
