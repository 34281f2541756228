/*
 * Splits link text on '>' and stores the text after '#' in each part as the from-anchor and
 * to-anchor of a LinkItem.
 */
package com.bridefen.android.reader.parser;

import com.bridefen.android.vcpaper.common.LinkItem;

public class LinkParser {
	private LinkItem link;

	public LinkItem parse(String linkPath) {
		linkPath = linkPath.trim();
		if (linkPath.startsWith("<")) {
			link = new LinkItem();
			linkPath.trim();
			String[] paths = linkPath.split(">");
			// For "<a#p1>b#p2", paths is ["<a#p1", "b#p2"], which gives from-anchor "p1" and
			// to-anchor "p2". If nothing or a single space follows '>', only the from-anchor is
			// read.
			if (paths.length > 1 && (!paths[1].equalsIgnoreCase(" "))) {
				int location = paths[0].indexOf("#");
				if (location != -1) {
					link.setFromAnchor(paths[0].substring(location + 1,
							paths[0].length()));
				}
				location = paths[1].indexOf("#");
				if (location != -1) {
					link.setToAnchor(paths[1].substring(location + 1,
							paths[1].length()));
				}
			} else {
				int location = paths[0].indexOf("#");
				if (location != -1) {
					link.setFromAnchor(paths[0].substring(location + 1,
							paths[0].length()));
				}
			}
		}
		return link;
	}
}
