package com.bridefen.android.reader.layout;

import android.content.Context;

import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.view.AbsoluteLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Allows for a collection of ImageHotspots to be defined and selected together.
 * A group can also have a designated current index -- the item that should be selected
 * by default in the group.
 */
public class ImageGroup extends LayoutElement {

	/**
	 * Initializes a new instance of ImageGroup with the supplied data.
	 * @param data GalleryData that determines how this group is selected
	 */
	public ImageGroup(com.bridefen.android.reader.model.GalleryData data) {
		this.data = data;
		// The first item's id is the default current index, so that item expands on load. A list
		// with no items throws here.
		this.currentIndex = ((com.bridefen.android.reader.model.ItemData)data.getItems().get(0)).getId();
	}
	
	private Context context = null;
	private AbsoluteLayout layout = null;
	private com.bridefen.android.reader.model.GalleryData data;
	private ReaderConfig config = null;
	private com.bridefen.android.reader.model.LoadOptions loadOptions = null;
	/**
	 * -1 means no hotspot is active.
	 */
	private int activeIndex = -1;
	private int currentIndex = 0;
	private int switchCount;
	private List items = null;
	
	public boolean isSingle() {
		// Any mode other than "multiple", including null, counts as single selection.
		return !"multiple".equals(data.getMode());
	}

	/**
	 * Loads the items of this group
	 */
	@Override
	public boolean load(Context context, AbsoluteLayout layout, ReaderConfig config, com.bridefen.android.reader.model.LoadOptions options) {
		
		if (data == null) {
			return false;
		}
		
		this.context = context;
		this.layout = layout;
		this.config = config;
		this.loadOptions = options;
		if (data.getItems() != null && data.getItems().size() > 0) {
			
			if (items == null)
				items = new ArrayList();
			
			// Set before the hotspots load, so the default current item is already the active one.
			this.activeIndex = currentIndex;
			Iterator it = data.getItems().iterator();
			while (it.hasNext()) {
				com.bridefen.android.reader.model.ItemData item = (com.bridefen.android.reader.model.ItemData)it.next();
				ImageHotspot hotspot = new ImageHotspot(item, this);
				hotspot.load(context, layout, config, options);
				this.items.add(hotspot);
			}
		}
		
		return true;
	}
	
	/**
	 * Selects the provided item id in this group and refreshes the display accordingly.
	 * Selecting the item that is already active deselects it.
	 * Any associated media will be stopped before the selection is made.
	 * @param id of item to select
	 * @return false if there is no data or no items, otherwise true
	 */
	public boolean selectItem(int id) {
		
		if (data == null) {
			return false;
		}
		
		// currentIndex is updated even when the method returns false below.
		this.currentIndex = id;
		
		if (items == null) {
			return false;
		}
		
		Reader r = null;
		if (context instanceof Reader) {
			r = (Reader)context;
		}
		// All media stop before any change, including a deselect.
		com.bridefen.android.reader.util.MediaManager.getInstance().stopAll();
		// Selecting the active item again contracts it and expands nothing. The group is then left
		// with no active item.
		if (activeIndex == currentIndex) {
			Iterator it = items.iterator();
			while (it.hasNext()) {
				ImageHotspot hotspot = (ImageHotspot)it.next();
				hotspot.refreshIfSelected(context, layout, config, loadOptions);
			}
			this.activeIndex = -1;
			return true;
		} else {
			if (r != null ) {
				r.saveBookmarkRecords();
				r.clearBookmarkRecords();
				switchCount++;
			}
		}
		
		// The order matters. Contract first while activeIndex still names the old item, then
		// expand the new current item, and only then record it as active.
		Iterator it = items.iterator();
		while (it.hasNext()) {
			ImageHotspot hotspot = (ImageHotspot)it.next();
			hotspot.refreshIfSelected(context, layout, config, loadOptions);
		}
		
		it = items.iterator();
		while (it.hasNext()) {
			ImageHotspot hotspot = (ImageHotspot)it.next();
			hotspot.refreshIfCurrent(context, layout, config, loadOptions);
		}
		
		this.activeIndex = currentIndex;
		return true;
	}
	
	public int getActiveIndex() {
		return activeIndex;
	}

	public void setActiveIndex(int activeIndex) {
		this.activeIndex = activeIndex;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	public com.bridefen.android.reader.model.GalleryData getData() {
		return data;
	}


	public Context getContext() {
		return context;
	}
	public AbsoluteLayout getLayout() {
		return layout;
	}
	public ReaderConfig getConfig() {
		return config;
	}
	public void setConfig(ReaderConfig config) {
		this.config = config;
	}
	public com.bridefen.android.reader.model.LoadOptions getLoadOptions() {
		return loadOptions;
	}
	public void setLoadOptions(com.bridefen.android.reader.model.LoadOptions loadOptions) {
		this.loadOptions = loadOptions;
	}
	public int getSwitchCount() {
		return switchCount;
	}
	public void setSwitchCount(int switchCount) {
		this.switchCount = switchCount;
	}
}
