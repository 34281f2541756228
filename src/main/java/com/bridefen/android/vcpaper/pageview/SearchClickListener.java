/*
 * Opens SearchNewsActivity from the navigation bar's context. It replaces the default transition
 * with the enter animation for the new screen and no animation for the old one. The context must
 * be an Activity for that cast to succeed.
 */
package com.bridefen.android.vcpaper.pageview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bridefen.android.pad.test.AnimRes;
import com.bridefen.android.vcpaper.SearchNewsActivity;

class SearchClickListener implements View.OnClickListener {
	final NavigationBar owner;

	SearchClickListener(NavigationBar owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent(owner.context,SearchNewsActivity.class);
        owner.context.startActivity(intent);
        ((Activity)owner.context).overridePendingTransition(AnimRes.enter,0);
	}
}
