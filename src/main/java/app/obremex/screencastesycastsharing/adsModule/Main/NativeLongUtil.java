/*
 * Loads a long native ad into a container, picking the network from RemoteDatas on each attempt
 * and retrying AdMob failures with a freshly read type.
 */
package app.obremex.screencastesycastsharing.adsModule.Main;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import app.obremex.screencastesycastsharing.adsModule.config.RemoteDatas;
import app.obremex.screencastesycastsharing.adsModule.data.AdType;
import app.obremex.screencastesycastsharing.adsModule.facebookads.FBNative;
import app.obremex.screencastesycastsharing.adsModule.googleads.abNativeLong;
import app.obremex.screencastesycastsharing.adsModule.interfaces.adNativeListener;

public class NativeLongUtil {

    /**
     * Retries equal the number of weighted ad types minus one: with three types there are two
     * retries, so at most three attempts; with one type or an empty list the single attempt has no
     * retry.
     */
    public static void loadNative(Context context, RelativeLayout container, View progress) {
        loadNative(context, container, progress, new RemoteDatas(context).getAdsTypeWithPercentages().size() - 1);
    }

    private static void loadNative(Context context, RelativeLayout container, View progress, int retries) {
        // A new RemoteDatas per attempt, so each retry reads the current type again.
        RemoteDatas remoteDatas = new RemoteDatas(context);
        AdType type = remoteDatas.getCurrentAd();
        Log.e("ad type ", "loadNative: long " + type);
        if (type == AdType.ADMOB){
            abNativeLong.loadNativeAd(context, remoteDatas.getAdmobNativeAd(),
                    container, progress, true, new adNativeListener() {
                        @Override
                        public void onAdFailed() {
                            if (retries > 0) loadNative(context, container, progress, retries - 1);
                        }
                    });
        }else if (type == AdType.FACEBOOK){
            // This listener is empty, so a Facebook failure ends the chain with no further
            // attempt; the progress view goes to the Facebook loader here as well.
            FBNative.NativeCustom(context, remoteDatas.getFacebookNativeAd(), container, progress, new adNativeListener() {
                @Override
                public void onAdFailed() {
                }
            });
        }else if (type == AdType.UNITY){
            // No native ad is shown for Unity
        }else {
            abNativeLong.loadNativeAd(context, remoteDatas.getAdmobNativeAd(),
                    container, progress, true, new adNativeListener() {
                        @Override
                        public void onAdFailed() {
                            if (retries > 0) loadNative(context, container, progress, retries - 1);
                        }
                    });
        }
    }
}
