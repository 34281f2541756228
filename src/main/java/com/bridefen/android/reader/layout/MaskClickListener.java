/*
 * Keeps the mask and the page layout it was added to, and on a click passes that layout to the
 * mask's releaseViews.
 */
package com.bridefen.android.reader.layout;

import android.view.View;

import com.bridefen.android.reader.view.AbsoluteLayout;

/**
 * Tap on a mask: the mask is removed from its page.
 */
class MaskClickListener implements View.OnClickListener {
	private final MaskLayout owner;
	private final AbsoluteLayout layout;

	MaskClickListener(MaskLayout owner, AbsoluteLayout layout) {
		this.owner = owner;
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		owner.releaseViews(layout);
	}
}
