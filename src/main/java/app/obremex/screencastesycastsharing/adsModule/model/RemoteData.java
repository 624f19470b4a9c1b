/*
 * Gson model for the remoteData object that Response wraps, and it ties the configuration
 * together. It holds per-network sections in Admob, Facebook and Unity, an OptionalApp, two app
 * lists and two scalar strings. Gson fills each field from its JSON key, and callers read the
 * values through the getters.
 */
package app.obremex.screencastesycastsharing.adsModule.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemoteData {

    @SerializedName("optional_app")
    private OptionalApp optionalApp;

    @SerializedName("unity")
    private Unity unity;

    /**
     * Kept as a raw string, and no values are interpreted here.
     */
    @SerializedName("app_availability")
    private String appAvailability;

    @SerializedName("facebook")
    private Facebook facebook;

    /**
     * This is a string, so any numeric comparison is left to the caller.
     */
    @SerializedName("version_code")
    private String versionCode;

    @SerializedName("admob")
    private Admob admob;

    /**
     * A list is null, not empty, when its key is absent.
     */
    @SerializedName("apps_list")
    private List<AppsListItem> appsList;

    @SerializedName("apps_list2")
    private List<AppsListItem2> appsList2;

    public void setOptionalApp(OptionalApp optionalApp) {
        this.optionalApp = optionalApp;
    }

    public OptionalApp getOptionalApp() {
        return optionalApp;
    }

    public void setUnity(Unity unity) {
        this.unity = unity;
    }

    public Unity getUnity() {
        return unity;
    }

    public void setAppAvailability(String appAvailability) {
        this.appAvailability = appAvailability;
    }

    public String getAppAvailability() {
        return appAvailability;
    }

    public void setFacebook(Facebook facebook) {
        this.facebook = facebook;
    }

    public Facebook getFacebook() {
        return facebook;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setAdmob(Admob admob) {
        this.admob = admob;
    }

    public Admob getAdmob() {
        return admob;
    }

    public void setAppsList(List<AppsListItem> appsList) {
        this.appsList = appsList;
    }

    public List<AppsListItem> getAppsList() {
        return appsList;
    }

    /**
     * appsList2 has no setter, so only deserialization can fill it.
     */
    public List<AppsListItem2> getAppsList2() {
        return appsList2;
    }
    /**
     * Nested objects and lists print through their own toString methods. The last label uses the
     * Java name appsList2, not the JSON key.
     */
    @Override
    public String toString() {
        return
                "RemoteData{" +
                        "optional_app = '" + optionalApp + '\'' +
                        ",unity = '" + unity + '\'' +
                        ",app_availability = '" + appAvailability + '\'' +
                        ",facebook = '" + facebook + '\'' +
                        ",version_code = '" + versionCode + '\'' +
                        ",admob = '" + admob + '\'' +
                        ",apps_list = '" + appsList + '\'' +
                        ",appsList2 = '" + appsList2 + '\'' +
                        "}";
    }
}
