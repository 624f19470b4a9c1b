/*
 * Reads the Response that RemoteConfiguration saved in Prefernces under Constant.REMOTE and
 * exposes its parts: ad unit values and percentage shares for three ad networks, app availability
 * and version code, two app lists and an optional app. Each getter loads the stored object again,
 * so it sees whatever was last saved, and the numeric ones run Integer.parseInt on stored strings,
 * throwing NumberFormatException for text that is not a whole number. getAdsTypeWithPercentages
 * turns the three shares into an order of at most ten ad types, and getCurrentAd steps through
 * that order with an index kept in Prefernces rather than in this object.
 */
package app.obremex.screencastesycastsharing.adsModule.config;

import android.content.Context;
import android.util.Log;

import app.obremex.screencastesycastsharing.adsModule.data.AdType;
import app.obremex.screencastesycastsharing.adsModule.data.Constant;
import app.obremex.screencastesycastsharing.adsModule.data.Prefernces;
import app.obremex.screencastesycastsharing.adsModule.model.AppsListItem;
import app.obremex.screencastesycastsharing.adsModule.model.AppsListItem2;
import app.obremex.screencastesycastsharing.adsModule.model.OptionalApp;
import app.obremex.screencastesycastsharing.adsModule.model.Response;

import java.util.ArrayList;
import java.util.List;

public class RemoteDatas {

    private Prefernces prefernces;
    private String TAG = "RemoteDatas";

    public RemoteDatas(Context context) {
        prefernces = new Prefernces(context);
    }

    /**
     * The share is stored as text; a value of 40 here becomes four ADMOB slots in
     * getAdsTypeWithPercentages.
     */
    public int getAdmobAdPercentages() {
        return Integer.parseInt(prefernces.getObject(Constant.REMOTE, Response.class).getRemoteData().getAdmob().getPercentages());
    }

    public String getAdmobInterstitialAd() {
        return prefernces.getObject(Constant.REMOTE, Response.class).getRemoteData().getAdmob().getInterstitialAd();
    }

    public String getAdmobBannerAd() {
        return prefernces.getObject(Constant.REMOTE, Response.class).getRemoteData().getAdmob().getBannerAd();
    }

    public String getAdmobNativeAd() {
        return prefernces.getObject(Constant.REMOTE, Response.class).getRemoteData().getAdmob().getNativeAd();
    }

    public String getAdmobRewardAd() {
        return prefernces.getObject(Constant.REMOTE, Response.class).getRemoteData().getAdmob().getRewardAd();
    }

    public int getFacebookAdPercentages() {
        return Integer.parseInt(prefernces.getObject(Constant.REMOTE, Response.class).getRemoteData().getFacebook().getPercentages());
    }

    public String getFacebookInterstitialAd() {
        return prefernces.getObject(Constant.REMOTE, Response.class).getRemoteData().getFacebook().getInterstitialAd();
    }

    public String getFacebookBannerAd() {
        return prefernces.getObject(Constant.REMOTE, Response.class).getRemoteData().getFacebook().getBannerAd();
    }

    public String getFacebookNativeAd() {
        return prefernces.getObject(Constant.REMOTE, Response.class).getRemoteData().getFacebook().getNativeAd();
    }

    public String getFacebookRewardAd() {
        return prefernces.getObject(Constant.REMOTE, Response.class).getRemoteData().getFacebook().getRewardAd();
    }

    public int getUnityAdPercentages() {
        return Integer.parseInt(prefernces.getObject(Constant.REMOTE, Response.class).getRemoteData().getUnity().getPercentages());
    }

    public String getUnityInterstitialAd() {
        return prefernces.getObject(Constant.REMOTE, Response.class).getRemoteData().getUnity().getInterstitialAd();
    }

    public String getUnityBannerAd() {
        return prefernces.getObject(Constant.REMOTE, Response.class).getRemoteData().getUnity().getBannerAd();
    }

    public String getUnityNativeAd() {
        return prefernces.getObject(Constant.REMOTE, Response.class).getRemoteData().getUnity().getNativeAd();
    }

    public String getUnityRewardAd() {
        return prefernces.getObject(Constant.REMOTE, Response.class).getRemoteData().getUnity().getRewardAd();
    }

    /**
     * Each share is cut to whole tenths by integer division (45 becomes 4), and slots go out in
     * the cycle ADMOB, FACEBOOK, UNITY, skipping a network whose tenths are used up. The list
     * stops at ten entries or when all tenths are spent, so shares of 50, 30 and 20 give ADMOB,
     * FACEBOOK, UNITY, ADMOB, FACEBOOK, UNITY, ADMOB, FACEBOOK, ADMOB, ADMOB, and shares all below
     * 10 give an empty list.
     */
    public List<AdType> getAdsTypeWithPercentages() {
        List<AdType> adTypes = new ArrayList<>();

        int admobPercentage = getAdmobAdPercentages();
        int facebookPercentage = getFacebookAdPercentages();
        int unityPercentage = getUnityAdPercentages();

        int PERCENT = 10;

        admobPercentage = admobPercentage / PERCENT;
        facebookPercentage = facebookPercentage / PERCENT;
        unityPercentage = unityPercentage / PERCENT;

        int priority = 1;
        // PERCENT is the loop bound, so raising it in the else branch gives back the pass that
        // added nothing, and the list still reaches ten entries while enough tenths remain.
        for (int i = 0; i < PERCENT; i++) {
            if (priority == 1 && admobPercentage > 0) {
                adTypes.add(AdType.ADMOB);
                priority += 1;
                admobPercentage -= 1;
            } else if (priority == 2 && facebookPercentage > 0) {
                adTypes.add(AdType.FACEBOOK);
                priority += 1;
                facebookPercentage -= 1;
            } else if (priority == 3 && unityPercentage > 0) {
                adTypes.add(AdType.UNITY);
                priority = 1;
                unityPercentage -= 1;
            } else {
                // Nothing left to distribute
                if (admobPercentage <= 0 && facebookPercentage <= 0 && unityPercentage <= 0) {
                    break;
                }
                PERCENT += 1;
                // Points at the first network, in ADMOB, FACEBOOK, UNITY order, that still has
                // tenths, so the next pass adds that network.
                priority =
                        admobPercentage > 0 ?
                                1
                                : facebookPercentage > 0 ?
                                2
                                : unityPercentage > 0 ?
                                3
                                : 1;
            }
        }

        Log.e(TAG, ": " + adTypes.size());
        return adTypes;
    }

    /**
     * Returns the entry at the stored index and stores the following index, restarting at 0 once
     * the index is past the last entry; with ten entries a stored 10 yields entry 0 and stores 1.
     * The list is rebuilt from the stored shares once for the bound check and again for the
     * lookup.
     */
    public AdType getCurrentAd() {
        int index = prefernces.getInt("current_index");
        if (index > getAdsTypeWithPercentages().size() - 1) {
            index = 0;
        }

        AdType adType = getAdsTypeWithPercentages().get(index);
        prefernces.putInt("current_index", index + 1);
        return adType;
    }

    public int getAppAvailability() {
        // Stored as text like the other numeric fields and parsed on every call.
        return Integer.parseInt(prefernces.getObject(Constant.REMOTE, Response.class).getRemoteData().getAppAvailability());
    }

    public int getAppVersionCode() {
        return Integer.parseInt(prefernces.getObject(Constant.REMOTE, Response.class).getRemoteData().getVersionCode());
    }

    /**
     * Returns the list held by the stored Response, read fresh from Prefernces on each call.
     */
    public List<AppsListItem> getApps() {
        return prefernces.getObject(Constant.REMOTE, Response.class).getRemoteData().getAppsList();
    }

    public List<AppsListItem2> getApps2() {
        return prefernces.getObject(Constant.REMOTE, Response.class).getRemoteData().getAppsList2();
    }

    public OptionalApp getOptionalApp() {
        return prefernces.getObject(Constant.REMOTE, Response.class).getRemoteData().getOptionalApp();
    }

}
