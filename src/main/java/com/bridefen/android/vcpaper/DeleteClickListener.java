/*
 * Deletes the favorites selected in FaviateListActivity. For each checked index it removes the
 * favorite's data directory and its CommentStore entry. It then resets the selection to match the
 * remaining list and refreshes the adapter.
 */
package com.bridefen.android.vcpaper;

import android.view.View;

import com.bridefen.android.AccountStore;
import com.bridefen.android.models.NewsContent;
import com.bridefen.android.reader.file.FileHelper;

import java.io.File;

class DeleteClickListener implements View.OnClickListener {

		final FaviateListActivity activity;

		DeleteClickListener(FaviateListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Without a selection array or an adapter, nothing happens.
			if (activity.checked == null || activity.checked.length < 1||activity.adapter == null) {
				return;
			}
			// Walks from the last index down, so removing entry i leaves the positions of all
			// lower indices unchanged.
			for (int i = activity.checked.length - 1; i >= 0; i--) {	
				if (activity.checked[i]) {
					 // The directory is "." followed by the item id, under the account data
					 // directory.
					 new FileHelper().deleteRecursively(new File(AccountStore.getDataDir(activity) 
								+"/." +((NewsContent) CommentStore.getFavorites().get(i)).getId()));
					 CommentStore.removeFavorite(activity, ((NewsContent) CommentStore.getFavorites().get(i)).getId());
		        }
			}	
			// The new array is all false and sized to the remaining favorites, or null when none
			// remain, which makes the next delete click do nothing.
			if(CommentStore.getFavorites()!=null&&CommentStore.getFavorites().size()>0){
				activity.checked = new boolean[CommentStore.getFavorites().size()];
				for (int i = 0; i < CommentStore.getFavorites().size(); i++) {
					activity.checked[i] = false;
				}
			}else{
				activity.checked=null;
			}
			activity.adapter.setItems(CommentStore.getFavorites());
			activity.adapter.notifyDataSetChanged();
		}
}
