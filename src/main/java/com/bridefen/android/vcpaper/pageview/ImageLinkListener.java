/*
 * Click handler for a page picture that picks a URL from the reader config's table of contents and
 * asks the PaperReader to open it. Entries are matched on channel. An entry whose page number also
 * equals the item's param wins at once; otherwise the last channel match is used.
 */
package com.bridefen.android.vcpaper.pageview;

import android.view.View;

import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.vcpaper.PaperReader;
import com.bridefen.android.vcpaper.common.LinkItem;
import com.bridefen.android.vcpaper.common.PageItem;

import java.util.List;

class ImageLinkListener implements View.OnClickListener{

	final PaperPageView owner;
	private final ReaderConfig pageInfo;
	private final PageItem item;
	private final PaperReader reader;
	private final int pageIndex;
	
	ImageLinkListener(PaperPageView paperPage, ReaderConfig pageInfo, PageItem item, PaperReader reader, int pageIndex){
		this.owner = paperPage;
		this.pageInfo = pageInfo;
		this.item = item;
		this.reader = reader;
		this.pageIndex = pageIndex;
	}
	
	@Override
	public void onClick(View v) {
		// linkUrl lives on the owning view and is set only on a channel match, so with no match
		// the value from an earlier click stays.
		for(LinkItem linkItem : (List<LinkItem>) pageInfo.getToc()){
			if(linkItem.getChannelName().equalsIgnoreCase(item.getChannelId()))

				if(linkItem.getPageNumber() != null && linkItem.getPageNumber().equalsIgnoreCase(item.getParam())){
					owner.linkUrl = linkItem.getUrl();
					break;
				}else{
					owner.linkUrl = linkItem.getUrl();
				}
	
		}

		if(owner.linkUrl != null)
			reader.openUrl(owner.linkUrl, pageIndex, item.getChannelId());	
	}

}
