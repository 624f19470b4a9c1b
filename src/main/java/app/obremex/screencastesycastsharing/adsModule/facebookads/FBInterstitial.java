package app.obremex.screencastesycastsharing.adsModule.facebookads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import app.obremex.screencastesycastsharing.adsModule.data.ProgressDialog;
import app.obremex.screencastesycastsharing.adsModule.interfaces.adInterstitialListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Loads one Facebook interstitial on creation and shows it on demand. When show is called before
 * the ad is ready, a progress dialog stays up until the load ends, and the ad is then shown or the
 * failure reported. A failed load is retried on the next show.
 */
public class FBInterstitial {
    private static String TAG = "FacebookInterstitial";
    private adInterstitialListener listener;
    private final InterstitialAd interstitialAd;
    private final Activity context;
    private Dialog dialog;
    private boolean isLoading = false;
    // True while a caller waits for the pending load to show the ad.
    private boolean isWaiting = false;

    public FBInterstitial(Activity context, String adId) {
        this.context = context;
        interstitialAd = new InterstitialAd(context, adId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                isLoading = false;
                Log.e(TAG, "onAdLoaded");
                if (isWaiting) {
                    isWaiting = false;
                    dismissDialog();
                    interstitialAd.show();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                isLoading = false;
                Log.e(TAG, "onError: " + adError.getErrorCode() + " " + adError.getErrorMessage());
                if (isWaiting) {
                    isWaiting = false;
                    dismissDialog();
                    if (listener != null) {
                        listener.onAdFailed();
                    }
                }
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "onInterstitialDisplayed");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                dismissDialog();
                Log.e(TAG, "onInterstitialDismissed");
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
        load();
    }

    private void load() {
        isLoading = true;
        interstitialAd.loadAd();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * Shows a ready ad at once; otherwise waits, behind a progress dialog, for the pending load or
     * for a new one when the last load failed.
     */
    public void show(adInterstitialListener listener) {
        this.listener = listener;
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            return;
        }
        isWaiting = true;
        if (!isLoading) {
            load();
        }
        dismissDialog();
        dialog = ProgressDialog.show(context);
    }
}
