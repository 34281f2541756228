/*
 * Names the popup animation style under its own constant.
 */
package com.bridefen.android.pad.test;

import com.bridefen.android.screen.phone.resources.R;

/** Style resource IDs. */
public final class StyleRes {
	public static final int popup_animation = R.style.paper_popup_animation;
}
