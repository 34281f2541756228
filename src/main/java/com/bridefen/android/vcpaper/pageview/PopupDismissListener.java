/*
 * When the ContentPopup's window is closed, empties its content layout and drops the reference. If
 * there is no layout, it does nothing.
 */
package com.bridefen.android.vcpaper.pageview;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final ContentPopup owner;

	PopupDismissListener(ContentPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		if (owner.contentLayout != null) {
			owner.contentLayout.removeAllViews();
			owner.contentLayout = null;
		}
	}

}
