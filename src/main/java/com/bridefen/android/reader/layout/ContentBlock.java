package com.bridefen.android.reader.layout;

import android.content.Context;
import android.text.TextUtils;

import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.view.AbsoluteLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A block of page content (images, text, media and linked media) that is shown
 * while it is the current item of its page host
 */
public class ContentBlock extends LayoutElement {

    public com.bridefen.android.reader.model.PageRecord record;
	com.bridefen.android.reader.mainfile.MediaPlayerView player;
	private PageHost group;
	private List children = null;
	private com.bridefen.android.reader.model.ItemData item;

	/**
	 * Initializes a new instance of ContentBlock from the supplied item and group
	 * @param item ItemData that has the settings for this element
	 * @param group PageHost that holds this block
	 */
	public ContentBlock(com.bridefen.android.reader.model.ItemData item, PageHost group) {
		this.item = item;
		this.group = group;
	}

	/**
	 * Loads this ContentBlock into the provided layout
	 */
	@Override
	public boolean load(Context context, AbsoluteLayout layout, ReaderConfig config, com.bridefen.android.reader.model.LoadOptions options) {
		
		// If this content block is the current one in the group, display it
		if (item.getId() == group.getCurrentIndex()) {
			// Only the current block builds content on load. The others add no views until
			// refreshIfCurrent.
			expand(context, layout, config, options);
		}
		
		return true;
	}

	
	/**
	 * Expands the content associated with this ContentBlock if it is the current one in the group
	 */
	public void refreshIfCurrent(
		Context context,
		AbsoluteLayout layout,
		ReaderConfig config,
		com.bridefen.android.reader.model.LoadOptions options
	) {
		if (item.getId() == group.getCurrentIndex()) {
			expand(context, layout, config, options);
		}
	}

	/**
	 * Clears this ContentBlock when it is the selected one in the group
	 */
	public void refreshIfSelected(Context context, AbsoluteLayout layout, ReaderConfig config, com.bridefen.android.reader.model.LoadOptions options) {
		// This compares against the host's selected index, so it clears the block that was
		// selected before the host changed.
		if (item.getId() == group.getSelectedIndex()) {
			clearContent(layout);
		}
	}
	
	/**
	 * Shows the expanded content of this ContentBlock.
	 */
	private void expand(Context context, AbsoluteLayout layout, ReaderConfig config, com.bridefen.android.reader.model.LoadOptions options) {
		
		// Releases previously loaded children before new ones are added.
		clearContent(layout);
		
        record = null;
        record = new com.bridefen.android.reader.model.PageRecord();
        record.setGallery(group.getGallery());
        // The record uses the host's current index. It matches item.getId() here, because both
        // callers check that equality first.
        record.setRecord(group.getCurrentIndex()+"", System.currentTimeMillis()+"");
		Reader r = null;
		if(context instanceof Reader){
			r = (Reader)context;
			r.bookmarkList.add(record);
		}
		// The title flag lets only the first caption containing "图片" be skipped, and only when the
		// host asks for it.
		boolean title = true;
		if (children == null)
			children = new ArrayList();
		
		//first add embedded images, if any
		if (item.getImages() != null && item.getImages().size() > 0) {
			
			Iterator mit = item.getImages().iterator();
			while (mit.hasNext()) {
				com.bridefen.android.reader.model.TextItem mediaItem = (com.bridefen.android.reader.model.TextItem)mit.next();
				// Text that is non-empty and does not start with "<" or end with ">" becomes a
				// TextLayout. Empty text, or text starting with "<" or ending with ">", goes to
				// TextPaperLayout.
				if(!TextUtils.isEmpty(mediaItem.getText()) 
						&& !(mediaItem.getText().startsWith("<"))
						&& !(mediaItem.getText().endsWith(">"))) {	// not a markup tag
					TextLayout ne = new TextLayout(mediaItem);
					ne.load(context, layout, config, options);
					children.add(ne);
				} else {	// title or paper
					if(title && group.isSkipImageTitle()) {
						if(mediaItem.getText().contains("图片")) {
							title = false;
							continue;	// skip the first image caption
						}
					}
					com.bridefen.android.vcpaper.TextPaperLayout ne = new com.bridefen.android.vcpaper.TextPaperLayout(mediaItem);
					com.bridefen.android.vcpaper.model.PaperTag tag = ne.parseTag();
					// A tag with no URL takes its page count from the host config.
					if(tag.getUrl() == null || tag.getUrl().equalsIgnoreCase("")) {
						tag.setPageCount(group.getConfig().getPageCount());
					}
					ne.load(context, layout, config, options);
					children.add(ne);
				}
			}
		}
		
		//add any images defined for that hotspot
		if (item.getImageDatas() != null && item.getImageDatas().size() > 0 ) {
			
			int size = item.getImageDatas().size();
			for(int i = 0; i < size; ++i) {
				// When the host says so, the first image data (index 0) is not shown.
				if(group.isFirstSkipped() && (i == 0)) {
					continue;
				}
				com.bridefen.android.reader.model.ImageData mediaItem = (com.bridefen.android.reader.model.ImageData)item.getImageDatas().get(i);
				ImageLayoutItem ne = new ImageLayoutItem(mediaItem);
				ne.load(context, layout, config, options);
				children.add(ne);
			}
		}
		
		//load any media data attached to this hotspot
		if (item.getMedia() != null && item.getMedia().size() > 0) {
			Iterator mit = item.getMedia().iterator();
			while (mit.hasNext()) {
				com.bridefen.android.reader.model.MediaData mediaItem = (com.bridefen.android.reader.model.MediaData)mit.next();
				VideoLayoutItem vle = new VideoLayoutItem(mediaItem);
				vle.load(context, layout, config, options);
				children.add(vle);
			}
		}
		
		//load any linked data
		if (r != null && item.getLinks() != null && item.getLinks().size() > 0) {

			Iterator l = item.getLinks().iterator();
			while (l.hasNext()) {
				com.bridefen.android.reader.model.LinkData linkItem = (com.bridefen.android.reader.model.LinkData)l.next();
				player = new com.bridefen.android.reader.mainfile.MediaPlayerView(context);
				if(linkItem.getMedia() != null){
					player.setMedia(linkItem.getMedia());
				}
				com.bridefen.android.reader.util.MediaLoader loader = new com.bridefen.android.reader.util.MediaLoader();
				loader.load(context, config, linkItem.getUrl(), player, linkItem.getType());
				com.bridefen.android.reader.util.MediaManager.getInstance().register(player);
			}
		}
	}
	
	/**
	 * Unloads any expanded content for this block (other than making sure to clear
	 * memory by stopping any media players)
	 */
	public void clearContent(AbsoluteLayout layout) {
		
		if (children != null) {
			//clear any child items
			Iterator c = children.iterator();
			while (c.hasNext()) {
				LayoutElement e = (LayoutElement)c.next();
				e.releaseViews(layout);
			}
		}
	}
	
	public com.bridefen.android.reader.model.ItemData getItem() {
		return item;
	}
}
