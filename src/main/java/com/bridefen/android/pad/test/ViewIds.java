/*
 * Names view IDs under constants of their own, each equal to one R.id value. The re_ IDs belong to
 * the reader's menu, share and photo dialogs. The paper_ IDs belong to the news paper's comment,
 * article, favourites, search and navigation screens.
 */
package com.bridefen.android.pad.test;

import com.bridefen.android.screen.phone.resources.R;

/** View ID resources. */
public final class ViewIds {
	public static final int menu_layout = R.id.menu_layout;
	/**
	 * Views of the share and photo dialogs: title, list or grid, and each item's image and text.
	 */
	public static final int dialogTitle = R.id.re_dialog_title;
	public static final int shareList = R.id.re_share_list;
	public static final int itemImage = R.id.re_item_image;
	public static final int itemText = R.id.re_item_text;
	public static final int photoSourceGrid = R.id.re_photo_grid;
	/**
	 * Views of the share screen: target, text, image and send button.
	 */
	public static final int shareTarget = R.id.re_share_target;
	public static final int shareText = R.id.re_share_text;
	public static final int shareImage = R.id.re_share_image;
	public static final int shareSend = R.id.re_share_send;

	/**
	 * Views of a comment row, then of the comment list and the write-comment screen.
	 */
	public static final int comment_content = R.id.paper_comment_content;
	public static final int comment_date = R.id.paper_comment_date;
	public static final int comment_source = R.id.paper_comment_source;
	public static final int commentList = R.id.paper_comment_list;
	public static final int commentEdit = R.id.paper_comment_edit;
	public static final int commentProgress = R.id.paper_comment_progress;
	public static final int commentSubmit = R.id.paper_comment_submit;
	public static final int commentCancel = R.id.paper_comment_cancel;
	/**
	 * Views of the article screen.
	 */
	public static final int newsTitle = R.id.paper_news_title;
	public static final int newsSource = R.id.paper_news_source;
	public static final int newsDate = R.id.paper_news_date;
	public static final int newsBody = R.id.paper_news_body;
	public static final int newsClose = R.id.paper_news_close;
	/**
	 * The favourites list and its edit mode, then the row views of a list item.
	 */
	public static final int favoriteList = R.id.paper_favorite_list;
	public static final int editButton = R.id.paper_edit_button;
	public static final int editBar = R.id.paper_edit_bar;
	public static final int deleteButton = R.id.paper_delete_button;
	public static final int itemCheck = R.id.paper_item_check;
	public static final int itemIcon = R.id.paper_item_icon;
	public static final int itemTitle = R.id.paper_item_title;
	public static final int itemBody = R.id.paper_item_body;
	public static final int itemDate = R.id.paper_item_date;
	/**
	 * The search screen and the navigation bar.
	 */
	public static final int searchEdit = R.id.paper_search_edit;
	public static final int searchButton = R.id.paper_search_button;
	public static final int searchList = R.id.paper_search_list;
	public static final int navReload = R.id.paper_nav_reload;
	public static final int navSearch = R.id.paper_nav_search;
	public static final int navFavorites = R.id.paper_nav_favorites;
	/** View tag keys: the number of characters fitted into an article text box. */
	public static final int charsPerLine = R.id.paper_chars_per_line;
	/**
	 * The same value as charsPerLine, so a tag set under either name is read back under the other;
	 * View.setTag(int, Object) accepts only resource IDs as keys.
	 */
	public static final int maxTextCountTag = R.id.paper_chars_per_line;
}
