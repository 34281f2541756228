/*
 * Turns a gallery image tap into a page url by scanning pageInfo's link table. It hands the url to
 * PaperReader.openUrl with the one-based article number and the channel.
 */
package com.bridefen.android.vcpaper.pageview;

import android.content.Context;
import android.view.View;

import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.vcpaper.PaperReader;
import com.bridefen.android.vcpaper.common.LinkItem;
import com.bridefen.android.vcpaper.model.PaperTag;

import java.util.List;

/**
 * Opens the page of the article a gallery image shows, through the link table like the text
 * overlays: the entry of the image's channel whose page number is the article's wins, else the
 * channel's last entry.
 */
class PageImageClickListener implements View.OnClickListener {
	private final Context context;
	private final ReaderConfig pageInfo;
	private final PaperTag paperTag;
	private final int dataIndex;

	PageImageClickListener(ImagePager owner, Context context, ReaderConfig pageInfo, PaperTag paperTag, int dataIndex) {
		this.context = context;
		this.pageInfo = pageInfo;
		this.paperTag = paperTag;
		this.dataIndex = dataIndex;
	}

	@Override
	public void onClick(View v) {
		String url = null;
		// Channel names compare without case, and each matching entry overwrites url. The scan
		// stops at the exact page or runs past the last entry: for index 1 it breaks at page "2".
		for (LinkItem linkItem : (List<LinkItem>) pageInfo.getToc()) {
			if (linkItem.getChannelName().equalsIgnoreCase(paperTag.getChannelName())) {
				url = linkItem.getUrl();
				if (String.valueOf(dataIndex + 1).equals(linkItem.getPageNumber())) {
					break;
				}
			}
		}
		// Nothing opens when the channel has no entry or the context is not a PaperReader.
		if (url != null && context instanceof PaperReader) {
			((PaperReader) context).openUrl(url, dataIndex + 1, paperTag.getChannelName());
		}
	}
}
