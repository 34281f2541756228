/*
 * An AlertDialog.Builder that adds nothing to the platform builder; DialogUtil builds its dialogs
 * with it.
 */
package com.bridefen.android.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The app's dialog builder.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
