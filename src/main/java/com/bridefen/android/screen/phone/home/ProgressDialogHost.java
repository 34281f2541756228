/*
 * An interface with a single callback for showing the wait dialog, which the grid and details
 * fragments implement.
 */
package com.bridefen.android.screen.phone.home;

/**
 * A fragment that opens the password dialog (the grid or the details) and shows the wait dialog
 * once DownloadConfirmListener has sent the download.
 */
interface ProgressDialogHost {
    void showProgressDialog();
}
