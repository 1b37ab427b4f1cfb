/*
 * Toast helpers, plus show, cancel and dismiss for dialogs that check for null and for the
 * dialog's current state first; cancelSafe does the same as cancelDialogSafe.
 */
package com.quaveza.gcenter.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.Toast;

public class GCViewTools {

    public static void toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the dialog unless it is showing or its activity is finishing.
     */
    public static void showDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) return;
        Context context = dialog.getContext();
        // Unwraps ContextWrapper layers, such as the theme wrapper a Dialog puts around its
        // context, until it reaches an Activity or a plain context.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A context that is not an Activity skips the finishing check, and the dialog is shown.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        dialog.show();
    }

    /**
     * cancel, unlike dismiss, also fires the dialog's cancel listener.
     */
    public static void cancelDialogSafe(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    public static void cancelSafe(Dialog dialog) {
        cancelDialogSafe(dialog);
    }

    public static void dismissDialogSafe(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
