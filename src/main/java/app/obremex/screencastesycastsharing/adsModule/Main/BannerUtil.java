package app.obremex.screencastesycastsharing.adsModule.Main;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import app.obremex.screencastesycastsharing.adsModule.config.RemoteDatas;
import app.obremex.screencastesycastsharing.adsModule.data.AdType;
import app.obremex.screencastesycastsharing.adsModule.facebookads.FBbanner;
import app.obremex.screencastesycastsharing.adsModule.googleads.abBanner;
import app.obremex.screencastesycastsharing.adsModule.interfaces.adBannerListener;

public class BannerUtil {

    /**
     * Reads the ad type again on every call, so a retry can switch networks when the remote value
     * changes. A failed load retries with the next type, once through the rotation at most.
     */
    public static void loadBanner(Context context, RelativeLayout adContainer) {
        loadBanner(context, adContainer, new RemoteDatas(context).getAdsTypeWithPercentages().size() - 1);
    }

    private static void loadBanner(Context context, RelativeLayout adContainer, int retries) {
        RemoteDatas remoteDatas = new RemoteDatas(context);
        AdType type = remoteDatas.getCurrentAd();
        Log.e("ad type ", "loadBanner: " + type);
        // A null or unknown type matches none of these branches and falls back to AdMob in the
        // final branch.
        if (type == AdType.ADMOB){
            abBanner.show(context, remoteDatas.getAdmobBannerAd(), adContainer, new adBannerListener() {
                @Override
                public void onAdFailed() {
                    // Each failure starts a new load with a freshly read type, through the same
                    // method, while retries are left.
                    if (retries > 0) loadBanner(context, adContainer, retries - 1);
                }
            });
        }else if (type == AdType.FACEBOOK){
            FBbanner.show(context, remoteDatas.getFacebookBannerAd(), adContainer, new adBannerListener() {
                @Override
                public void onAdFailed() {
                    if (retries > 0) loadBanner(context, adContainer, retries - 1);
                }
            });
        }else if (type == AdType.UNITY){
            // No banner is shown for Unity
        }else {
            abBanner.show(context, remoteDatas.getAdmobBannerAd(), adContainer, new adBannerListener() {
                @Override
                public void onAdFailed() {
                    if (retries > 0) loadBanner(context, adContainer, retries - 1);
                }
            });
        }

    }
}
