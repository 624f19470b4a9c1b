/*
 * Gson model for one entry of the apps_list array in RemoteData, with six read-only string fields.
 * Only Gson fills them, since the class has no setters or constructor.
 */
package app.obremex.screencastesycastsharing.adsModule.model;

import com.google.gson.annotations.SerializedName;

public class AppsListItem {

    @SerializedName("id")
    private String id;

    @SerializedName("appIcon")
    private String appIcon;

    @SerializedName("appName")
    private String appName;

    @SerializedName("appDescription")
    private String appDescription;

    @SerializedName("appPackageName")
    private String appPackageName;

    /**
     * The rating stays a string, and nothing here converts it to a number.
     */
    @SerializedName("appRating")
    private String appRating;

    public String getId() {
        return id;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppRating() {
        return appRating;
    }


}
