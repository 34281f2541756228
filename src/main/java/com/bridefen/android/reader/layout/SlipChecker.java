/*
 * Both strings must match exactly and case-sensitively; a null type or mode gives false.
 */
package com.bridefen.android.reader.layout;

import com.bridefen.android.reader.model.GalleryData;

/**
 * Tells a sticky slip gallery (type "slip", mode "sticky") from the others.
 */
public class SlipChecker {

	public static boolean isSlip(GalleryData gallery) {
		return "slip".equals(gallery.getType()) && "sticky".equals(gallery.getMode());
	}
}
