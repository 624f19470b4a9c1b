/*
 * Loads a Google Mobile Ads banner into a caller's RelativeLayout, sized to the full screen width,
 * and replaces whatever that layout held. show builds the AdView and asks getAdSize for an
 * adaptive size, and it passes only load failures to the optional listener.
 */
package app.obremex.screencastesycastsharing.adsModule.googleads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import app.obremex.screencastesycastsharing.adsModule.interfaces.adBannerListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class abBanner {
    private static String TAG = "AdmobBanner";

    public static void show(Context context, String adId, final RelativeLayout relativeLayout, final adBannerListener listener) {
        // Any earlier banner is removed first, so repeated calls leave one AdView in the layout.
        if (relativeLayout.getChildCount() > 0) {
            relativeLayout.removeAllViews();
        }
        AdView mAdView = new AdView(context);
        mAdView.setAdSize(getAdSize(context));
        mAdView.setAdUnitId(adId);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // The listener may be null, and failures are then ignored.
                if (listener != null) {
                    listener.onAdFailed();
                }

            }


        });
        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        relativeLayout.addView(mAdView);
    }

    private static AdSize getAdSize(Context context) {
        // The Context must be an Activity, or this cast throws ClassCastException. Example: a
        // screen 1080 px wide at density 2.625 gives 411.43, which is truncated to 411 dp for the
        // adaptive size.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        float adWidth = adWidthPixels / density;
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(context, (int) adWidth);
    }

}
