/*
 * Integer codes for a function element's tap action. FunctionClickListener branches on them, and
 * NONE and SHARE do nothing there.
 */
package com.bridefen.android.vcpaper.common;

/**
 * What a function element of a paper page does when tapped (the keyword of its "<功能" tag).
 */
public class ItemType {
	public static final int NONE = 0;
	public static final int REFRESH = 1;
	public static final int FAVORITE = 2;
	public static final int SEARCH = 3;
	public static final int SEE_COMMENTS = 4;
	public static final int WRITE_COMMENTS = 5;
	public static final int SHARE = 6;
}
