/*
 * Shows an AdMob interstitial behind a progress dialog and reports the outcome to an
 * InterstialListner. The constructor starts loading at once and records the result in the loaded
 * and isfailed flags. ShowInterstial reads those flags to show a ready ad, report an earlier
 * failure, or wait for a load and show the ad from its callback. Each ShowInterstial call that
 * passes the failure check replaces the ad's listener, so later events reach the listener from the
 * latest call.
 */
package app.obremex.screencastesycastsharing.oldAds.admob;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import app.obremex.screencastesycastsharing.BuildConfig;
import app.obremex.screencastesycastsharing.adsModule.data.ProgressDialog;
import app.obremex.screencastesycastsharing.oldAds.i.InterstialListner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Base_am_interstial_new {
    InterstitialAd mInterstitialAd;
    /**
     * Set only by the constructor's listener when the ad is ready, and cleared after a ready ad is
     * shown.
     */
    boolean loaded = false;
    Activity context;
    Dialog dialog;
    public InterstialListner interstialListner;
    public static final String TAG = "Base_am_interstial";
    /**
     * Set only by the constructor's listener, and nothing in this class clears it. Once it is
     * true, every later ShowInterstial reports failure without trying again.
     */
    boolean isfailed = false;

    public Base_am_interstial_new(Activity activity) {
        context = activity;

        loaded = false;
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(BuildConfig.admob_interstial);
        // Requests are tagged for child-directed treatment, here and on every reload.
        AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        mInterstitialAd.loadAd(adRequest);

        // This first listener only records state. The first ShowInterstial call that gets past the
        // failure check replaces it.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (mInterstitialAd.isLoaded()) {
                    loaded = true;
                }
                Log.e(TAG, "onAdLoaded");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e(TAG, "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                isfailed = true;
                Log.e(TAG, "onAdFailedToLoad " + i);
            }
        });
    }

    public void ShowInterstial(InterstialListner interstialListner) {
        // Closes any dialog left from an earlier call before a new one opens, so only one progress
        // dialog is up.
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = ProgressDialog.show(context);
        this.interstialListner = interstialListner;
        // The ad is not ready, so the call either reports the recorded failure at once or waits
        // for a load.
        if (!loaded) {
            if (isfailed) {
                interstialListner.onAdFailedClick();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            // A new load starts only if none is running, so a load still pending from the
            // constructor is reused.
            if (!mInterstitialAd.isLoading()) {
                AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
                mInterstitialAd.loadAd(adRequest);

            }
            // The ad is shown from onAdLoaded. This listener never sets loaded, so the next call
            // also comes through this branch.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Base_am_interstial_new.this.interstialListner.onAdCloseClick();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Base_am_interstial_new.this.interstialListner.onAdFailedClick();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    mInterstitialAd.show();
                }
            });

        } else {
            // The ad is ready, so it is shown at once and the dialog stays up until the ad closes.
            Log.e("ShowInterstial", "Ad is showing");
            mInterstitialAd.show();
            // From now on, close and failure events go to the listener passed to this call, with a
            // null check.
            mInterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Log.e(TAG, "onAdLoaded");
                }


                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (Base_am_interstial_new.this.interstialListner != null) {
                        Base_am_interstial_new.this.interstialListner.onAdCloseClick();
                    }
                    Log.e(TAG, "onAdClosed");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (Base_am_interstial_new.this.interstialListner != null) {
                        Base_am_interstial_new.this.interstialListner.onAdFailedClick();
                    }
                    Log.e(TAG, "onAdFailedToLoad " + i);
                }
            });
            // Cleared so the next call does not try to show this used ad. None of the listeners
            // set after this point set it again, so later calls wait for a fresh load.
            loaded = false;
        }

    }

    /**
     * Lets the caller close the progress dialog from outside the ad callbacks. It does nothing if
     * no dialog has been shown.
     */
    public void DialogDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
