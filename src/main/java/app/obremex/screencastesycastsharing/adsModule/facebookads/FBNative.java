package app.obremex.screencastesycastsharing.adsModule.facebookads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.obremex.screencastesycastsharing.adsModule.interfaces.adNativeListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

/**
 * Loads Facebook native ads into a RelativeLayout: Native300 uses the network's 300 dp template,
 * NativeCustom a compact layout built here. A failed load is reported to the listener and leaves
 * the container as it was.
 */
public class FBNative {
    private static String TAG = "FacebookNative";

    public static void Native300(final Context context, String adId, final RelativeLayout relativeLayout, final adNativeListener listener) {
        final NativeAd nativeAd = new NativeAd(context, adId);
        nativeAd.setAdListener(new BaseListener(listener) {
            @Override
            public void onAdLoaded(Ad ad) {
                View view = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                relativeLayout.removeAllViews();
                relativeLayout.addView(view);
                relativeLayout.setVisibility(View.VISIBLE);
            }
        });
        nativeAd.loadAd();
    }

    /**
     * The progress view, which may be null, is hidden once the ad is in the container.
     */
    public static void NativeCustom(final Context context, String adId, final RelativeLayout relativeLayout, final View progress, final adNativeListener listener) {
        final NativeAd nativeAd = new NativeAd(context, adId);
        nativeAd.setAdListener(new BaseListener(listener) {
            @Override
            public void onAdLoaded(Ad ad) {
                relativeLayout.removeAllViews();
                relativeLayout.addView(customView(context, nativeAd));
                relativeLayout.setVisibility(View.VISIBLE);
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }
        });
        nativeAd.loadAd();
    }

    /**
     * One row: name and body on the left, the call-to-action button on the right.
     */
    private static View customView(Context context, NativeAd nativeAd) {
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(padding, padding, padding, padding);
        row.setBackgroundColor(Color.WHITE);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(nativeAd.getAdvertiserName());
        title.setTextColor(Color.BLACK);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        texts.addView(title);
        TextView body = new TextView(context);
        body.setText(nativeAd.getAdBodyText());
        body.setTextColor(Color.DKGRAY);
        texts.addView(body);
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        Button action = new Button(context);
        action.setText(nativeAd.getAdCallToAction());
        row.addView(action, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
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
