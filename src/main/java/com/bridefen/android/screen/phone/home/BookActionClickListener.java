/*
 * Handles a tap on the action button of one book grid cell, with the button's tag, read as a
 * DownloadState, choosing what happens. A download may first send the user to settings or to a
 * login dialog. A paid book may need a user id before DownloadStarter runs. A readable book opens
 * at once. A password-protected book gets a DownloadTask built from its data and handed to the
 * fragment's password dialog. Every branch uses the book's first SKU and the activity of the
 * adapter's fragment.
 */
package com.bridefen.android.screen.phone.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bridefen.android.down.DownloadStarter;
import com.bridefen.android.down.DownloadTask;
import com.bridefen.android.models.Book;
import com.bridefen.android.models.BookSku;
import com.bridefen.android.screen.phone.AppConfig;
import com.bridefen.android.screen.phone.DownloadState;
import com.bridefen.android.screen.phone.MyApplication;
import com.bridefen.android.screen.phone.ScreenHelper;
import com.bridefen.android.screen.phone.resources.R;

class BookActionClickListener implements View.OnClickListener {
	final BookGridAdapter adapter;
	private final Book book;

	BookActionClickListener(BookGridAdapter adapter, Book book) {
		this.adapter = adapter;
		this.book = book;
	}

	@Override
	public void onClick(View v) {
		// Taps that ScreenHelper.isFastClick reports as too quick are dropped, so a double tap
		// does not start two downloads or open two dialogs.
		if (ScreenHelper.isFastClick())
			return;
		// 书籍下载按钮点击
		BookSku bookSku = book.getSkus().get(0);
		// The button must carry a DownloadState tag before it is tapped, because a switch on a
		// null enum value throws NullPointerException.
		DownloadState ds = (DownloadState) v.getTag();

		switch (ds) {
		case down:
			// With downloadMode 0, no user or a user without an id is sent to settings. Mode 2 goes
			// through the login dialog, and any other mode starts the download directly.
			if (AppConfig.downloadMode == 0
					&& (MyApplication.appConfig == null || TextUtils.isEmpty(MyApplication.appConfig.getUserId()))) {
				Toast.makeText(adapter.fragment.getActivity(), R.string.down_nologin, Toast.LENGTH_SHORT).show();
				// The cast requires the fragment to be hosted by HomeActivity; any other host
				// throws ClassCastException here.
				HomeActivity activity = (HomeActivity) adapter.fragment.getActivity();
				activity.openSettings();
			} else {
				if (AppConfig.downloadMode == 2) {
					ScreenHelper.showLoginDialog(adapter.fragment.getActivity(), book, bookSku);
				} else {
					new DownloadStarter(adapter.fragment.getActivity(), book, bookSku).start();
				}
			}
			break;
		case read:
			MyApplication.openBook(book, adapter.fragment.getActivity(), null);
			break;
		case fee:
			// A paid book needs a user id only when AppConfig.buyNeedsLogin is set; otherwise the
			// purchase download starts at once through DownloadStarter.
			if (AppConfig.buyNeedsLogin
					&& (MyApplication.appConfig == null || TextUtils.isEmpty(MyApplication.appConfig.getUserId()))) {
				Toast.makeText(adapter.fragment.getActivity(), R.string.buy_nologin, Toast.LENGTH_SHORT).show();

				HomeActivity activity = (HomeActivity) adapter.fragment.getActivity();
				activity.openSettings();
			} else {

				new DownloadStarter(adapter.fragment.getActivity(), book, bookSku).start();
			}
			break;
		case pwd:
			// 弹出对话框让用户填写密码，然后请求下载
                DownloadTask task = new DownloadTask();
                task.setSkuId(bookSku.getId());
                // The SKU size is narrowed to int through intValue before it goes into the task.
                task.setSize(bookSku.getSize().intValue());
                task.setPriceCode(bookSku.getPriceCode());
                task.setUrl(bookSku.getUrl());
                task.setType(0);

                // The task carries both the book id and the Book itself, so the later download
                // step has the content id and the full model.
                task.setContentId(book.getId());
                task.setBook(book);

                // 显示密码输入提示框
                adapter.fragment.showPasswordDialog(adapter.fragment.getActivity(), task);
            break;
		}
	}

}
