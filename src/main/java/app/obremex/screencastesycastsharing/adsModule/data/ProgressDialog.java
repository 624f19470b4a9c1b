package app.obremex.screencastesycastsharing.adsModule.data;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * A small non-cancelable dialog with a spinner, shown while an ad loads.
 */
public class ProgressDialog {

    public static Dialog show(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
