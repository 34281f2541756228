/*
 * Holds the reader and one page id and, on every tap, hands that id to Reader.jumpToPage; the
 * tapped view itself is ignored.
 */
package com.bridefen.android.reader.layout;

import android.view.View;

import com.bridefen.android.reader.mainfile.Reader;

/**
 * Tap on a linked text item: the reader jumps to the linked page.
 */
class PageLinkListener implements View.OnClickListener {
	private final Reader reader;
	private final String pageId;

	PageLinkListener(Reader reader, String pageId) {
		this.reader = reader;
		this.pageId = pageId;
	}

	@Override
	public void onClick(View v) {
		reader.jumpToPage(pageId);
	}
}
