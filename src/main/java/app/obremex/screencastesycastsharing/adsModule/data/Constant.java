package app.obremex.screencastesycastsharing.adsModule.data;

public class Constant {
    /**
     * Key of the remote config JSON, and of the Response cached from it in Prefernces.
     */
    public static final String REMOTE = "remote_data";
}
