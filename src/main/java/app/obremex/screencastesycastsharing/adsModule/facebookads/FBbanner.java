package app.obremex.screencastesycastsharing.adsModule.facebookads;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import app.obremex.screencastesycastsharing.adsModule.interfaces.adBannerListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * Puts a 50 dp high Facebook banner into a caller-supplied container, like abBanner does for AdMob.
 */
public class FBbanner {
    private static String TAG = "FacebookBanner";

    public static void show(Context context, String adId, final RelativeLayout relativeLayout, final adBannerListener listener) {
        // Only one banner is kept in the container when show is called again for it.
        if (relativeLayout.getChildCount() > 0) {
            relativeLayout.removeAllViews();
        }
        AdView adView = new AdView(context, adId, AdSize.BANNER_HEIGHT_50);
        // Only failure is forwarded; a banner that loads has no callback.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "onError: " + adError.getErrorCode() + " " + adError.getErrorMessage());
                if (listener != null) {
                    listener.onAdFailed();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(TAG, "onAdLoaded");
            }
        });
        relativeLayout.addView(adView);
        adView.loadAd();
    }
}
