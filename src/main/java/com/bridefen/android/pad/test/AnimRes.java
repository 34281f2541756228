/*
 * Holds animation resource ids as int constants for the rest of the package, and StartActivity
 * hands animEnter and animExit to overridePendingTransition. The first group are decimal literals
 * whose hex form is spelled in each name, and the rest copy R.anim fields under readable names.
 */
package com.bridefen.android.pad.test;

import com.bridefen.android.screen.phone.resources.R;

public final class AnimRes {
	/**
	 * 2130968576 is 0x7f040000, and the literals count up by one, so anim7f040011 is 2130968576 +
	 * 17 = 2130968593. As compile-time constants they are copied into each class that reads them,
	 * so a changed value needs those classes recompiled.
	 */
	public static final int anim7f040000 = 2130968576;

	public static final int anim7f040001 = 2130968577;

	public static final int anim7f040002 = 2130968578;

	public static final int anim7f040003 = 2130968579;

	public static final int anim7f040004 = 2130968580;

	/**
	 * animExit (0x7f040005) and animEnter (0x7f040006) take their places in the same numbered run.
	 */
	public static final int animExit = 2130968581;

	public static final int animEnter = 2130968582;

	public static final int anim7f040007 = 2130968583;

	public static final int anim7f040008 = 2130968584;

	public static final int anim7f040009 = 2130968585;

	public static final int anim7f04000a = 2130968586;

	public static final int anim7f04000b = 2130968587;

	public static final int anim7f04000c = 2130968588;

	public static final int anim7f04000d = 2130968589;

	public static final int anim7f04000e = 2130968590;

	public static final int anim7f04000f = 2130968591;

	public static final int anim7f040010 = 2130968592;

	public static final int anim7f040011 = 2130968593;

	/** Enter animations of the paper's screens (the screen left behind does not move). */
	public static final int enter = R.anim.paper_enter;

	/**
	 * enter, enterAnim, padEnter and phoneEnter all copy R.anim.paper_enter, so they always hold
	 * one id.
	 */
	public static final int enterAnim = R.anim.paper_enter;

	public static final int padEnter = R.anim.paper_enter;

	public static final int phoneEnter = R.anim.paper_enter;

	/** Entrance animations of page elements (LayoutElement.applyAnimation). */
	public static final int zoomAnim = R.anim.rc_zoom;

	public static final int topMoveToDownAnim = R.anim.rc_top_move_to_down;

	public static final int rightMoveToLeftAnim = R.anim.rc_right_move_to_left;

	public static final int leftMoveToRightAnim = R.anim.rc_left_move_to_right;

	public static final int farToNearAnim = R.anim.rc_far_to_near;

	public static final int downMoveToTopAnim = R.anim.rc_down_move_to_top;

	public static final int fadeOutAnim = R.anim.rc_fade_out;

	public static final int fadeInAnim = R.anim.rc_fade_in;
}
