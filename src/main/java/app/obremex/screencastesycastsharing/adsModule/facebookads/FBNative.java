package app.obremex.screencastesycastsharing.adsModule.facebookads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import app.obremex.screencastesycastsharing.adsModule.interfaces.adNativeListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

/**
 * Loads Facebook native ads into a RelativeLayout with the network's templates: Native300 the
 * 300 dp one, NativeCustom the compact 120 dp one. A failed load is reported to the listener and
 * leaves the container as it was.
 */
public class FBNative {
    private static String TAG = "FacebookNative";

    public static void Native300(Context context, String adId, RelativeLayout relativeLayout, adNativeListener listener) {
        load(context, adId, relativeLayout, null, NativeAdView.Type.HEIGHT_300, listener);
    }

    /**
     * The progress view, which may be null, is hidden once the ad is in the container.
     */
    public static void NativeCustom(Context context, String adId, RelativeLayout relativeLayout, View progress, adNativeListener listener) {
        load(context, adId, relativeLayout, progress, NativeAdView.Type.HEIGHT_120, listener);
    }

    private static void load(final Context context, String adId, final RelativeLayout relativeLayout,
                             final View progress, final NativeAdView.Type type, final adNativeListener listener) {
        final NativeAd nativeAd = new NativeAd(context, adId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "onError: " + adError.getErrorCode() + " " + adError.getErrorMessage());
                if (listener != null) {
                    listener.onAdFailed();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                relativeLayout.removeAllViews();
                relativeLayout.addView(NativeAdView.render(context, nativeAd, type));
                relativeLayout.setVisibility(View.VISIBLE);
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }
        });
        nativeAd.loadAd();
    }
}
