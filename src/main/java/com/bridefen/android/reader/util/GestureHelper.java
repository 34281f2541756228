package com.bridefen.android.reader.util;

/**
 * The gesture helper an image pager holds. The pager's touches are handled by its PagerTouchListener,
 * so nothing is called on it.
 */
public class GestureHelper {
}
