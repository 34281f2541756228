/*
 * Holds five id resource literals, 0x7f090000 = 2131296256 through 0x7f090004, each one above the
 * last.
 */
package com.bridefen.android.pad.test;

public final class IdRes {
	public static final int id7f090000 = 2131296256;

	public static final int id7f090001 = 2131296257;

	public static final int id7f090002 = 2131296258;

	public static final int id7f090003 = 2131296259;

	public static final int id7f090004 = 2131296260;
}
