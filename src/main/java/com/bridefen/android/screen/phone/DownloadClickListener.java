/*
 * Handles a click on the direct-download button: it closes its dialog if that dialog is still
 * showing, then starts a download of the given book and SKU.
 */
package com.bridefen.android.screen.phone;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.bridefen.android.down.DownloadStarter;
import com.bridefen.android.models.Book;
import com.bridefen.android.models.BookSku;

/*
* 功能描述：登录框中“直接下载”按钮的点击监听，关闭对话框并开始下载
* */
class DownloadClickListener implements View.OnClickListener {

	private final Dialog dialog;
	private final Activity activity;
	private final Book bookSet;
	private final BookSku book;
	
	DownloadClickListener(final Dialog dialog,final Activity activity,final Book bookSet,final BookSku book) {
		this.dialog = dialog;
		this.activity = activity;
		this.bookSet = bookSet;
		this.book = book;
	}

	@Override
	public void onClick(final View v) {
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}
		// The download starts even when the dialog was null or already closed.
		new DownloadStarter(activity, bookSet, book).start();
	}
}
