/*
 * Builds an AdLoader for a unified native ad, registers the success and failure callbacks on the
 * builder, then starts one request. On success it inflates the given layout, fills the
 * UnifiedNativeAdView inside it through Base_am_native.populateAppInstallAdViewMedia and swaps it
 * into the container. loadNativeAd fixes the big layout, while load takes any layout, so both
 * native classes in the package share one loading path.
 */
package app.obremex.screencastesycastsharing.adsModule.googleads;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.obremex.screencastesycastsharing.R;
import app.obremex.screencastesycastsharing.adsModule.interfaces.adNativeListener;
import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_native;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Loads one AdMob unified native ad into a container with the big layout (ad_unified_big).
 */
public class abNativeBig {
    private static String TAG = "AdmobNativeBig";

    /**
     * On success the container shows the ad and the progress view, which may be null, is hidden.
     * On failure only the listener is told, so the caller decides whether to retry.
     */
    public static void loadNativeAd(Context context, String adId, RelativeLayout relativeLayout,
                                    View progress, boolean muted, adNativeListener listener) {
        load(R.layout.ad_unified_big, context, adId, relativeLayout, progress, muted, listener);
    }

    /**
     * Loads the ad into the given native ad layout; abNativeLong uses it with the long one.
     */
    static void load(final int layout, final Context context, String adId, final RelativeLayout relativeLayout,
                     final View progress, boolean muted, final adNativeListener listener) {
        AdLoader.Builder builder = new AdLoader.Builder(context, adId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Inflating with a null root drops the layout's own root layout params, so addView
                // below gives the view the container's default params instead.
                View view = LayoutInflater.from(context).inflate(layout, null);
                // Each layout passed to load must contain a UnifiedNativeAdView with the id
                // unified.
                UnifiedNativeAdView adView = view.findViewById(R.id.unified);
                Base_am_native.populateAppInstallAdViewMedia(unifiedNativeAd, adView);
                // Clearing first means a repeated load into the same container replaces the
                // earlier ad instead of stacking a second one.
                relativeLayout.removeAllViews();
                relativeLayout.addView(view);
                relativeLayout.setVisibility(View.VISIBLE);
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }
        });
        // Video options are set only when muted is requested; otherwise the loader keeps the SDK's
        // defaults.
        if (muted) {
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();
            builder.withNativeAdOptions(adOptions);
        }
        // The failure listener must be on the builder before build(), since the loader is created
        // and started in one step below.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e(TAG, "onAdFailedToLoad: " + loadAdError.getCode());
                if (listener != null) {
                    listener.onAdFailed();
                }
            }
        });
        // The request carries no targeting, and each call makes exactly one request with no retry
        // here.
        builder.build().loadAd(new AdRequest.Builder().build());
    }
}
