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
                             final View progress, final NativeAdView.Type type, adNativeListener listener) {
        final NativeAd nativeAd = new NativeAd(context, adId);
        nativeAd.setAdListener(new BaseListener(listener) {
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

    /**
     * Reports errors to the caller's listener; subclasses only say what a loaded ad does.
     */
    private abstract static class BaseListener implements NativeAdListener {
        private final adNativeListener listener;

        BaseListener(adNativeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.e(TAG, "onError: " + adError.getErrorCode() + " " + adError.getErrorMessage());
            if (listener != null) {
                listener.onAdFailed();
            }
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }
}
