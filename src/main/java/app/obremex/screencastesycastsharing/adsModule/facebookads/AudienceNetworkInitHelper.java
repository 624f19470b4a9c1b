package app.obremex.screencastesycastsharing.adsModule.facebookads;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Starts the audience network once per process; later calls find it initialised and do nothing.
 */
public class AudienceNetworkInitHelper {

    public static void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
    }
}
