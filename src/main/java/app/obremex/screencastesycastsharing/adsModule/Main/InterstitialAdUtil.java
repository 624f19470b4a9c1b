/*
 * Chooses which ad network shows a full-screen ad, reading the current type from RemoteDatas on
 * every showInterstitial call. The constructor builds both network objects up front with their
 * unit ids, and the one that was shown is replaced with a freshly built one after it closes. The
 * Callback tells the caller when to go on: on close, on failure, or at once when the type is Unity
 * or unrecognised.
 */
package app.obremex.screencastesycastsharing.adsModule.Main;

import android.app.Activity;
import android.util.Log;

import app.obremex.screencastesycastsharing.adsModule.config.RemoteDatas;
import app.obremex.screencastesycastsharing.adsModule.data.AdType;
import app.obremex.screencastesycastsharing.adsModule.facebookads.FBInterstitial;
import app.obremex.screencastesycastsharing.adsModule.googleads.abInterstitial;
import app.obremex.screencastesycastsharing.adsModule.interfaces.adInterstitialListener;

public class InterstitialAdUtil {
    private abInterstitial admobInterstitial;
    private FBInterstitial facebookInterstitial;
    private RemoteDatas remoteData;
    private Activity context;

    public interface Callback{
        void OnClose();
        void OnFailed();
    }

    /**
     * The Activity is kept so the replacement objects built after a close use the same host.
     */
    public InterstitialAdUtil(Activity context){
        this.context = context;
        remoteData = new RemoteDatas(context);
        admobInterstitial = new abInterstitial(context, remoteData.getAdmobInterstitialAd());
        facebookInterstitial = new FBInterstitial(context, remoteData.getFacebookInterstitialAd());
    }

    /**
     * callback may be null; each branch checks before calling it.
     */
    public void showInterstitial(Callback callback){
        AdType type = remoteData.getCurrentAd();
        Log.e("ad type ", "showInterstitial: " + type);
        if (type == AdType.ADMOB){
            admobInterstitial.showAd(new adInterstitialListener() {
                @Override
                public void onAdClosed() {
                    if (callback != null) callback.OnClose();
                    // Rebuilt after the callback, with the id read again; a failed ad is not
                    // rebuilt, so the next call reuses the same object.
                    admobInterstitial = new abInterstitial(context, remoteData.getAdmobInterstitialAd());
                }

                @Override
                public void onAdFailed() {
                    if (callback != null) callback.OnFailed();
                }
            });
        }else if (type == AdType.FACEBOOK){
            facebookInterstitial.show(new adInterstitialListener() {
                @Override
                public void onAdClosed() {
                    if (callback != null) callback.OnClose();
                    facebookInterstitial = new FBInterstitial(context, remoteData.getFacebookInterstitialAd());
                }

                @Override
                public void onAdFailed() {
                    if (callback != null) callback.OnFailed();
                }
            });
        }else if (type == AdType.UNITY){
            // Unity shows no interstitial, so the caller goes on at once.
            if (callback != null) callback.OnClose();
        }else {
            if (callback != null) callback.OnClose();
        }
    }
}
