/*
 * Removes the current page's id from the page store's bookmarks when a list exists. With no list
 * there is nothing to remove. The deleted toast always shows, even if the page was not bookmarked.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.bridefen.android.pad.test.ResourceIds;
import com.bridefen.android.reader.mainfile.Reader;

/**
 * Button action 11: removes the shown page from the book's bookmarks.
 */
class DeleteBookmarkListener implements View.OnClickListener {
	private final Context context;

	DeleteBookmarkListener(ButtonLayoutItem owner, Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		Reader reader = (Reader) context;
		if (reader.pageStore.getBookmarks() != null) {
			reader.pageStore.getBookmarks().remove(reader.currentPage.getId());
		}
		Toast.makeText(context, context.getString(ResourceIds.bookmarkDeleted), Toast.LENGTH_SHORT).show();
	}
}
