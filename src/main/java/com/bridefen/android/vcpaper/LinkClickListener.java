/*
 * Opens the link behind a clicked overlay of TextPaperLayout. It scans the reader's table of
 * contents for entries in the tag's channel, ignoring case. The first entry whose page number
 * equals the tag's first field index wins. Otherwise the last entry of that channel is used. The
 * chosen URL is stored on the layout and passed to PaperReader.openUrl.
 */
package com.bridefen.android.vcpaper;

import android.view.View;

import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.vcpaper.common.LinkItem;

import java.util.List;

class LinkClickListener implements View.OnClickListener {

		final TextPaperLayout owner;
		private final ReaderConfig model;
		private final PaperReader reader;
		private final int index;

		LinkClickListener(TextPaperLayout owner, ReaderConfig model, PaperReader reader, int index) {		    
			this.owner = owner;
			this.model = model;
			this.reader = reader;
			this.index = index;
		}

		@Override
		public void onClick(View v) {
				    
			for (LinkItem linkItem : (List<LinkItem>) model.getToc()) {
				if (!linkItem.getChannelName().equalsIgnoreCase(owner.tagInfo.getChannelName()) ) { 
					continue;
				}


				if(linkItem.getPageNumber()!=null && linkItem.getPageNumber().equalsIgnoreCase((String) owner.tagInfo.getFieldIndexes().get(0))){
					owner.url = linkItem.getUrl();
					break;
				}
				owner.url = linkItem.getUrl();
			}

			if (owner.url != null) {
				// index is the layout's 0-based pageIndex, so adding 1 restores the field's
				// number: field index "3" gives pageIndex 2 and opens as 3.
				reader.openUrl(owner.url, index + 1, owner.tagInfo.getChannelName());
			}
		}
}
