/*
 * Gson model for the admob section of the remote configuration. It holds five string values read
 * from the reward_ad, percentages, interstitial_ad, native_ad and banner_ad keys, and RemoteData
 * holds one instance.
 */
package app.obremex.screencastesycastsharing.adsModule.model;

import com.google.gson.annotations.SerializedName;

public class Admob {

    /**
     * Each SerializedName ties a field to its JSON key. Keys missing from the payload leave the
     * field null.
     */
    @SerializedName("reward_ad")
    private String rewardAd;

    /**
     * Kept as text, and nothing here parses it as a number.
     */
    @SerializedName("percentages")
    private String percentages;

    @SerializedName("interstitial_ad")
    private String interstitialAd;

    @SerializedName("native_ad")
    private String nativeAd;

    @SerializedName("banner_ad")
    private String bannerAd;

    public void setRewardAd(String rewardAd) {
        this.rewardAd = rewardAd;
    }

    public String getRewardAd() {
        return rewardAd;
    }

    public void setPercentages(String percentages) {
        this.percentages = percentages;
    }

    public String getPercentages() {
        return percentages;
    }

    public void setInterstitialAd(String interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public String getInterstitialAd() {
        return interstitialAd;
    }

    public void setNativeAd(String nativeAd) {
        this.nativeAd = nativeAd;
    }

    public String getNativeAd() {
        return nativeAd;
    }

    public void setBannerAd(String bannerAd) {
        this.bannerAd = bannerAd;
    }

    public String getBannerAd() {
        return bannerAd;
    }

    /**
     * Prints every field under its JSON key name, so null fields appear as null.
     */
    @Override
    public String toString() {
        return
                "Admob{" +
                        "reward_ad = '" + rewardAd + '\'' +
                        ",percentages = '" + percentages + '\'' +
                        ",interstitial_ad = '" + interstitialAd + '\'' +
                        ",native_ad = '" + nativeAd + '\'' +
                        ",banner_ad = '" + bannerAd + '\'' +
                        "}";
    }
}
