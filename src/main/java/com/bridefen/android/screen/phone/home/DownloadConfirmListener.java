/*
 * Handles the confirm button of the password dialog. It packs the download task, the typed text
 * and fixed order fields into a Bundle, starts DownloadService with it, closes the dialog and asks
 * the host to show its progress dialog. The host is reached only through ProgressDialogHost.
 */
package com.bridefen.android.screen.phone.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.bridefen.android.down.DownloadService;
import com.bridefen.android.down.DownloadTask;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    private final EditText feeInput;

    private final DownloadTask downloadTask;

    final ProgressDialogHost fragment;

    DownloadConfirmListener(ProgressDialogHost fragment, DownloadTask downloadTask, EditText feeInput, Activity activity) {
        this.fragment = fragment;
        this.downloadTask = downloadTask;
        this.feeInput = feeInput;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        Bundle bundle = new Bundle();
        bundle.putString("action", "start");
        bundle.putInt("id", downloadTask.getId());
        // The text is read at tap time, so whatever was typed before confirm is sent under the key
        // "fee"; an empty field is sent as an empty string.
        bundle.putString("fee", feeInput.getText().toString());
        bundle.putString("OrderType", "onetime");
        bundle.putString("OrderMethod", "key");
        bundle.putInt("type", 19);
        // The whole task is passed under "task" alongside its id under "id".
        bundle.putSerializable("task", downloadTask);
        Intent downloadService = new Intent(activity, DownloadService.class);
        downloadService.putExtras(bundle);
        activity.startService(downloadService);
        if (dialog != null) {
            dialog.dismiss();
        }
        // The progress dialog is shown after the service starts and the input dialog closes; in
        // BookGridFragment, hideProgressAndRefresh closes it again.
        fragment.showProgressDialog();

    }

}
