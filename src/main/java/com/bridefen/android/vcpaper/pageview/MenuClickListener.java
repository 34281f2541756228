/*
 * Click listener that MenuManager sets on the menu layout. Its onClick does nothing, so clicks on
 * the menu are simply consumed there.
 */
package com.bridefen.android.vcpaper.pageview;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
	final MenuManager owner;

	MenuClickListener(MenuManager owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	}

}
