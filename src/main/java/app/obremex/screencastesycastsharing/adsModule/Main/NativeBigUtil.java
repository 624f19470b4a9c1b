package app.obremex.screencastesycastsharing.adsModule.Main;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import app.obremex.screencastesycastsharing.adsModule.config.RemoteDatas;
import app.obremex.screencastesycastsharing.adsModule.data.AdType;
import app.obremex.screencastesycastsharing.adsModule.facebookads.FBNative;
import app.obremex.screencastesycastsharing.adsModule.googleads.abNativeBig;
import app.obremex.screencastesycastsharing.adsModule.interfaces.adNativeListener;

public class NativeBigUtil {

    /**
     * The progress view is passed only to the AdMob loader; the Facebook branch never uses it. A
     * failed load retries with the next type, once through the rotation at most.
     */
    public static void loadNative(Context context, RelativeLayout container, View progress) {
        loadNative(context, container, progress, new RemoteDatas(context).getAdsTypeWithPercentages().size() - 1);
    }

    private static void loadNative(Context context, RelativeLayout container, View progress, int retries) {
        RemoteDatas remoteDatas = new RemoteDatas(context);
        AdType type = remoteDatas.getCurrentAd();
        // Each call builds a new RemoteDatas and reads the type again, so a retry can land on a
        // different network.
        Log.e("ad type ", "loadNative: big " + type);
        if (type == AdType.ADMOB){
            abNativeBig.loadNativeAd(context, remoteDatas.getAdmobNativeAd(),
                    container, progress, true, new adNativeListener() {
                        @Override
                        public void onAdFailed() {
                            // A failure calls loadNative again with the same container and
                            // progress view, re-reading the type each time, while retries are
                            // left.
                            if (retries > 0) loadNative(context, container, progress, retries - 1);
                        }
                    });
        }else if (type == AdType.FACEBOOK){
            // Facebook fills the container with its 300-size native layout; a failure retries
            // through loadNative like AdMob does.
            FBNative.Native300(context, remoteDatas.getFacebookNativeAd(), container, new adNativeListener() {
                @Override
                public void onAdFailed() {
                    if (retries > 0) loadNative(context, container, progress, retries - 1);
                }
            });
        }else if (type == AdType.UNITY){
            // No native ad is shown for Unity
        }else {
            // A null or unknown type gets the AdMob big native ad here.
            abNativeBig.loadNativeAd(context, remoteDatas.getAdmobNativeAd(),
                    container, progress, true, new adNativeListener() {
                        @Override
                        public void onAdFailed() {
                            if (retries > 0) loadNative(context, container, progress, retries - 1);
                        }
                    });
        }
    }

}
