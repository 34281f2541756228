/*
 * Shows the favourites in a list and wires the edit and delete buttons to listeners that share
 * this activity's fields. onCreate loads the favourites before anything reads them, so
 * getFavorites on the following lines is non-null.
 */
package com.bridefen.android.vcpaper;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridefen.android.pad.test.LayoutRes;
import com.bridefen.android.pad.test.ViewIds;

/**
 * The favourite articles: a tap opens one; in edit mode rows are checked and deleted.
 */
public class FaviateListActivity extends CommonActivity {

	/** Which rows are checked for deletion, by position; null while there are no favourites. */
	boolean[] checked;

	FavoriteListAdapter adapter;

	TextView editButton;

	boolean editMode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.favorites);
		// checked stays null for an empty list; otherwise it has one slot per favourite, in list
		// order.
		if (!CommentStore.loadFavorites(this).isEmpty()) {
			checked = new boolean[CommentStore.getFavorites().size()];
		}
		adapter = new FavoriteListAdapter(this, CommentStore.getFavorites());
		((ListView) findViewById(ViewIds.favoriteList)).setAdapter(adapter);
		editButton = (TextView) findViewById(ViewIds.editButton);
		editButton.setOnClickListener(new EditModeClickListener(this));
		findViewById(ViewIds.deleteButton).setOnClickListener(new DeleteClickListener(this));
	}
}
