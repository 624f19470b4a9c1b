/*
 * Puts a smart-size AdMob banner into a RelativeLayout in one of two ways: the constructor starts
 * the load and show attaches the view later, or the static Admob builds, loads and attaches a new
 * view on each call.
 */
package app.obremex.screencastesycastsharing.oldAds.admob;

import android.content.Context;
import android.widget.RelativeLayout;

import app.obremex.screencastesycastsharing.BuildConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Banner {

    AdView adView;

    public Banner(Context context) {
        adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(BuildConfig.admob_smart_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * This can be called before the load finishes, because loading already started in the
     * constructor.
     */
    public void show(RelativeLayout layout) {
        layout.addView(adView);
    }

    /**
     * Each call makes a separate AdView, so calling it twice on one layout adds two banners.
     */
    public static void Admob(Context context, RelativeLayout layout) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(BuildConfig.admob_smart_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        layout.addView(adView);
    }
}
