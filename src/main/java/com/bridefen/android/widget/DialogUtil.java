/*
 * Builds and shows an alert dialog with a title, the prompt icon and a message. A confirm button
 * and a cancel button are added only when asked for. Each button dismisses the dialog and then
 * reports to the callback.
 */
package com.bridefen.android.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.bridefen.android.screen.phone.resources.R;

/**
 * Confirm dialogs whose buttons answer through a ConfirmCallback.
 */
public class DialogUtil {

    /**
     * callback is read only inside the button listeners, so with both flags false it is never
     * used. That dialog has no buttons at all.
     */
    public static void showConfirmDialog(Activity activity, String title, String message, boolean showConfirm,
            boolean showCancel, final ConfirmCallback callback) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitle(title).setIcon(R.drawable.prompt).setMessage(message);
        if (showConfirm) {
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    callback.onConfirm();
                }
            });
        }
        if (showCancel) {
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    callback.onCancel();
                }
            });
        }
        Dialog dialog = builder.create();
        // A tap beside the dialog does not close it. The back key still can, and then neither
        // callback method runs, since no cancel listener is set.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
