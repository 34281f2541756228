/*
 * Names the layouts this package inflates, each constant copying one R.layout value under a name
 * of its own. The reader_ layouts cover the reader's start and page screens and its share and
 * photo dialogs. The paper_ layouts cover the news paper's comments, articles, favourites, search
 * and navigation bar.
 */
package com.bridefen.android.pad.test;

import com.bridefen.android.screen.phone.resources.R;

/** Layout resource IDs. */
public final class LayoutRes {
	public static final int activityStart = R.layout.reader_start;

	public static final int readerWithMenu = R.layout.reader_with_menu;

	public static final int readerPlain = R.layout.reader_plain;

	public static final int shareDialog = R.layout.reader_share_dialog;

	public static final int shareItem = R.layout.reader_share_item;

	public static final int photoSourceDialog = R.layout.reader_photo_dialog;

	public static final int photoSourceItem = R.layout.reader_photo_item;

	public static final int shareScreen = R.layout.reader_share_screen;

	/**
	 * Named comment_item, not in the camel case of the other names.
	 */
	public static final int comment_item = R.layout.paper_comment_item;

	public static final int favoriteItem = R.layout.paper_favorite_item;

	public static final int seeComments = R.layout.paper_comments;

	public static final int writeComment = R.layout.paper_write_comment;

	public static final int newsContent = R.layout.paper_news_content;

	public static final int favorites = R.layout.paper_favorites;

	public static final int searchNews = R.layout.paper_search;

	public static final int navigationBar = R.layout.paper_nav_bar;
}
