package com.bridefen.android.reader.layout;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView.ScaleType;

import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.view.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A thumbnail image that can be tapped to show/hide images and linked media 
 */
public class ImageHotspot extends LayoutElement implements View.OnClickListener {

    public com.bridefen.android.reader.model.PageRecord record;
	com.bridefen.android.reader.mainfile.MediaPlayerView player;
	private boolean expanded = false;
	private List children = null;
	private ImageGroup group;
	private Context context;
	public AbsoluteLayout.LayoutParams layoutParams;
	private ImageView imageView = null;
	private com.bridefen.android.reader.model.ItemData item;

	/**
	 * Initializes a new instance of ImageHotspot from the supplied item and group
	 * @param item ItemData that has the settings for this element
	 * @param group ImageGroup that allows for multiple hotspots
	 */
	public ImageHotspot(com.bridefen.android.reader.model.ItemData item, ImageGroup group) {
		this.item = item;
		this.group = group;
	}

	/**
	 * Loads this ImageHotspot into the provided layout
	 */
	@Override
	public boolean load(Context context, com.bridefen.android.reader.view.AbsoluteLayout layout, ReaderConfig config, com.bridefen.android.reader.model.LoadOptions options) {
		this.context = context;
		if (imageView == null) {
			imageView = new ImageView(context);
		}
		// MATRIX stays only while no image URL is shown, because showImage switches to FIT_XY
		// whenever it loads one.
		imageView.setScaleType(ScaleType.MATRIX);
		imageView.setBackgroundColor(0x00000000);

		// If this hotspot should be expanded, go ahead and do so.
		if (group.isSingle() && item.getId() == group.getCurrentIndex()) {
			expand(context, layout, config, options);
			// expand has already shown the active image when imageView exists, so this load
			// repeats it.
			showImage(config, options, item.getActiveImage());
		} else if (item.getId() == group.getCurrentIndex()) {
			expanded = true;
			expand(context, layout, config, options);
			showImage(config, options, item.getActiveImage());
		} else {
			expanded = false;
			showImage(config, options, item.getInactiveImage());
		}
		
		layoutParams = createLayoutParams(config, item.getX(), item.getY(), item.getWidth(), item.getHeight());
		layout.addView(imageView, layoutParams);
		
		
		//set click handler
		imageView.setOnClickListener(this);
		
		return true;
	}
	
	/**
	 * Fires when a hotspot is selected, checking to see if this is single-select and handling
	 * switching if there is a selection already or expanding/contracting as appropriate.
	 */
	@Override
	public void onClick(View v) {

		// In single mode the group decides. It contracts the active hotspot and expands the
		// current one through refreshIfSelected and refreshIfCurrent on every hotspot.
		if (group.isSingle()) {
			group.selectItem(item.getId());
		} else {

			Reader r = null;
			if (context instanceof Reader) {
				r = (Reader)context;
			}
			// In multi-selection mode, tapping the hotspot expands its content (or hides it if expanded)
			if (expanded) {
				// player refers only to the last linked player created by expand. It is stopped
				// and unregistered only while it is playing.
				if (player != null) {
					if (player.mediaPlayer.isPlaying()) {
						player.stop();
						com.bridefen.android.reader.util.MediaManager.players.remove(player);
					}
					
				}
				
				clearContent(group.getLayout());
				expanded = false;
				// Records are flushed and the switch counted only when the context is a Reader.
				if (r != null) {
					r.saveBookmarkRecords();
					r.clearBookmarkRecords();
					group.setSwitchCount(group.getSwitchCount() + 1);
				}
				
			} else {
				expand(
					group.getContext(),
					group.getLayout(), 
					group.getConfig(),
					group.getLoadOptions());
				expanded = true;
			}
		}
	}
	
	/**
	 * Expands the content associated with this ImageHotspot if it is the current one in the group
	 */
	public void refreshIfCurrent(
		Context context,
		com.bridefen.android.reader.view.AbsoluteLayout layout,
		ReaderConfig config,
		com.bridefen.android.reader.model.LoadOptions options
	) {
		if (item.getId() == group.getCurrentIndex()) {
			expand(context, layout, config, options);
		}
	}

	/**
	 * Contracts an expanded ImageHotspot when another hotspot has been selected in the group
	 */
	public void refreshIfSelected(Context context, com.bridefen.android.reader.view.AbsoluteLayout layout, ReaderConfig config, com.bridefen.android.reader.model.LoadOptions options) {
		// ImageGroup.selectItem calls this before it updates activeIndex, so this contracts the
		// previously active hotspot, not the newly chosen one.
		if (item.getId() == group.getActiveIndex()) {
			clearContent(layout);
		}
	}
	
	/**
	 * Loads and shows the supplied image, but does not load nested content.
	 * @param url image to show; the image is cleared when it is null or empty
	 */
	private void showImage(ReaderConfig config, com.bridefen.android.reader.model.LoadOptions options, String url) {
		
		// A null or empty URL clears the bitmap and leaves the scale type as it was.
		if (url != null && url.length() >= 1) {
			
			imageView.setScaleType(ScaleType.FIT_XY);
			com.bridefen.android.reader.util.ImageLoader.getInstance().loadImage(imageView, context, config, url, options, layoutParams, null);
		} else {

			imageView.setImageBitmap(null);
		}
	}
	
	/**
	 * Shows the expanded content of this ImageHotspot.
	 */
	private void expand(Context context, com.bridefen.android.reader.view.AbsoluteLayout layout, ReaderConfig config, com.bridefen.android.reader.model.LoadOptions options) {
		
		// Releases the views of earlier children first. This also puts back the inactive image,
		// which is replaced by the active one just below.
		clearContent(layout);
		
        record = null;
        record = new com.bridefen.android.reader.model.PageRecord();
        record.setGallery(group.getData());
        // The record is keyed by the item id and the current time in milliseconds, both as
        // strings.
        record.setRecord(item.getId()+"", System.currentTimeMillis()+"");

		if(context instanceof Reader){
			((Reader)context).bookmarkList.add(record);
		}
		
		if (imageView != null) {
			showImage(config, options, item.getActiveImage());
		}
		
		// The list is reused across expansions, and entries are appended each time.
		if (children == null)
			children = new ArrayList();
		
		//first add embedded images, if any
		if (item.getImages() != null && item.getImages().size() > 0) {
			
			Iterator mit = item.getImages().iterator();
			while (mit.hasNext()) {
				com.bridefen.android.reader.model.TextItem mediaItem = (com.bridefen.android.reader.model.TextItem)mit.next();
				TextLayout ne = new TextLayout(mediaItem);
				ne.load(context, layout, config, options);
				children.add(ne);
			}
		}
		
		//add any images defined for that hotspot
		if (item.getImageDatas() != null && item.getImageDatas().size() > 0 ) {
			Iterator mit = item.getImageDatas().iterator();
			while(mit.hasNext()) {
				com.bridefen.android.reader.model.ImageData mediaItem = (com.bridefen.android.reader.model.ImageData)mit.next();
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
		if (context instanceof Reader && item.getLinks() != null && item.getLinks().size() > 0) {

			// Linked media load only for a Reader context, since the history group is written
			// below. Every player is registered, but the field keeps only the last one.
			Iterator l = item.getLinks().iterator();
			while (l.hasNext()) {
				com.bridefen.android.reader.model.LinkData linkItem = (com.bridefen.android.reader.model.LinkData)l.next();
				player = new com.bridefen.android.reader.mainfile.MediaPlayerView(context);
				
				if(linkItem.getMedia() != null){
					player.setMedia(linkItem.getMedia());
				}
				
				com.bridefen.android.reader.util.MediaLoader loader = new com.bridefen.android.reader.util.MediaLoader();
				loader.load(context, config, linkItem.getUrl(), player, linkItem.getType());
				
				// The history is updated only for links carrying media. When several do, the last
				// one wins.
				if(linkItem.getMedia() != null){
					((Reader)context).historyGroup.setTime(System.currentTimeMillis());
					((Reader)context).historyGroup.setKey(linkItem.getMedia().getKey());
				}
				
				com.bridefen.android.reader.util.MediaManager.getInstance().register(player);
			}
		}
	}
	
	/**
	 * Unloads any expanded content for this hotspot (other than making sure to clear
	 * memory by stopping any media players)
	 */
	public void clearContent(com.bridefen.android.reader.view.AbsoluteLayout layout) {
		// show the inactive image again
		if (imageView != null) {
			showImage(group.getConfig(), group.getLoadOptions(), item.getInactiveImage());
		}
		// Children are released from the layout but stay in the list.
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
