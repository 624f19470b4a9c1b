// Stand-in for the Facebook Audience Network class AudienceNetworkAds: initialisation only marks
// the network as initialised. It also holds the stand-in's test switch failNextLoads, which the
// real SDK does not have.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {

    /**
     * Stand-in switch, for tests only: each load that answers while this is above zero fails with
     * code 1001 (no fill) and takes one off. Nothing in the app sets it.
     */
    public static int failNextLoads = 0;

    private static boolean initialized = false;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    /**
     * Answers a load later on the main looper: an error while failNextLoads is above zero (one is
     * used up), else onLoaded runs and the listener hears onAdLoaded.
     */
    static void answer(final Ad ad, final AdListener listener, final Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failNextLoads > 0) {
                    failNextLoads--;
                    if (listener != null) {
                        listener.onError(ad, AdError.NO_FILL);
                    }
                    return;
                }
                onLoaded.run();
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}
