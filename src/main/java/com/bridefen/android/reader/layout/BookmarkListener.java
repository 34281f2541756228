/*
 * Adds the current page's id to the bookmark list of the reader's page store, creating the list on
 * first use, and confirms with a short toast. The context has to be a Reader.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.bridefen.android.pad.test.ResourceIds;
import com.bridefen.android.reader.mainfile.Reader;

import java.util.ArrayList;

/**
 * Button action 9: adds the shown page to the book's bookmarks (ReaderConfig.getBookmarks, page
 * ids).
 */
class BookmarkListener implements View.OnClickListener {
	private final Context context;

	BookmarkListener(ButtonLayoutItem owner, Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		Reader reader = (Reader) context;
		if (reader.pageStore.getBookmarks() == null) {
			reader.pageStore.setBookmarks(new ArrayList());
		}
		// A page that is already bookmarked is not added twice, but the toast still shows.
		if (!reader.pageStore.getBookmarks().contains(reader.currentPage.getId())) {
			reader.pageStore.getBookmarks().add(reader.currentPage.getId());
		}
		Toast.makeText(context, context.getString(ResourceIds.bookmarkAdded), Toast.LENGTH_SHORT).show();
	}
}
