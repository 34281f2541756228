/*
 * Toggles FaviateListActivity between browsing and edit mode. The button's own label holds the
 * state: while it shows the edit label, a click switches it to the done label, shows the edit bar
 * and sets editMode; otherwise it does the reverse. notifyDataSetChanged makes the adapter rebuild
 * its rows with checkboxes or icons.
 */
package com.bridefen.android.vcpaper;

import android.view.View;

import com.bridefen.android.pad.test.ResourceIds;
import com.bridefen.android.pad.test.ViewIds;

class EditModeClickListener implements View.OnClickListener {

		final FaviateListActivity activity;

		EditModeClickListener(FaviateListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			if (activity.editButton.getText().equals(activity.getString(ResourceIds.editLabel))) {
				activity.editButton.setText(activity.getString(ResourceIds.doneLabel));
				activity.editMode = true;
				activity.findViewById(ViewIds.editBar).setVisibility(View.VISIBLE);
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.editButton.setText(activity.getString(ResourceIds.editLabel));
				activity.findViewById(ViewIds.editBar).setVisibility(View.GONE);
				activity.editMode = false;
				activity.adapter.notifyDataSetChanged();
			}
		}
}
