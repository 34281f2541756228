/*
 * Builds the reader's bottom bar from a layout and lays it over the activity's content. Reload and
 * search get their own listeners sharing this object's context; favourites opens
 * FaviateListActivity directly.
 */
package com.bridefen.android.vcpaper.pageview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bridefen.android.pad.test.AnimRes;
import com.bridefen.android.pad.test.LayoutRes;
import com.bridefen.android.pad.test.ViewIds;
import com.bridefen.android.vcpaper.FaviateListActivity;

/**
 * The paper's navigation bar along the bottom of the reader: reload the news, search it, open the
 * favourites.
 */
public class NavigationBar {
	Context context;

	public NavigationBar(final Activity activity) {
		this.context = activity;
		// Inflated with no parent, so its layout params come only from the addContentView call
		// below.
		View bar = activity.getLayoutInflater().inflate(LayoutRes.navigationBar, null);
		bar.findViewById(ViewIds.navReload).setOnClickListener(new ReloadClickListener(this));
		bar.findViewById(ViewIds.navSearch).setOnClickListener(new SearchClickListener(this));
		bar.findViewById(ViewIds.navFavorites).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.startActivity(new Intent(activity, FaviateListActivity.class));
				activity.overridePendingTransition(AnimRes.enter, 0);
			}
		});
		// Adds the bar over the existing content, pinned to the bottom at full width and its own
		// height.
		activity.addContentView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}
}
