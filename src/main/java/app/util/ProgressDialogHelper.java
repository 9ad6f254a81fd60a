package app.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The shared wait dialog of AppUtils: shown as soon as it is built, closed by dismiss.
 */
public class ProgressDialogHelper {

    private final ProgressDialog dialog;

    public ProgressDialogHelper(Activity activity, String message, boolean cancelable) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
