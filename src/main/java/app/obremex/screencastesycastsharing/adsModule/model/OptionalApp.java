/*
 * Gson model for the optional_app object in RemoteData. It holds the icon, name, description and
 * package name of one app, all plain strings with setters and getters.
 */
package app.obremex.screencastesycastsharing.adsModule.model;

import com.google.gson.annotations.SerializedName;

public class OptionalApp {

    /**
     * Fields stay null when their key is missing from the JSON.
     */
    @SerializedName("appIcon")
    private String appIcon;

    @SerializedName("appName")
    private String appName;

    @SerializedName("appDescription")
    private String appDescription;

    /**
     * Stored as given, and nothing here checks that it names an installed package.
     */
    @SerializedName("appPackageName")
    private String appPackageName;

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    /**
     * Lists all four fields under their JSON key names.
     */
    @Override
    public String toString() {
        return
                "OptionalApp{" +
                        "appIcon = '" + appIcon + '\'' +
                        ",appName = '" + appName + '\'' +
                        ",appDescription = '" + appDescription + '\'' +
                        ",appPackageName = '" + appPackageName + '\'' +
                        "}";
    }
}
