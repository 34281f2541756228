/*
 * load chooses one of three builds for the gallery. A list page goes to ListPageLayout. A gallery
 * with an empty image section goes to the other package's ImagePager, with an indicator sized by
 * the touch scale. Otherwise the local ImagePager is built plus one ContentBlock per item. Only
 * the last path creates blocks, so scrollBy changes what is shown only after it. The fields saved
 * in load are reused by scrollBy, so load must run first, and setPageConfig and setFitHeight take
 * effect only if called before load.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;
import android.view.View;

import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.model.GalleryData;
import com.bridefen.android.reader.model.ItemData;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.model.PageData;
import com.bridefen.android.reader.model.TextItem;
import com.bridefen.android.reader.view.AbsoluteLayout;
import com.bridefen.android.vcpaper.pageview.ListPageLayout;
import com.bridefen.android.vcpaper.pageview.PageValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * Host of a "slip" gallery: an ImagePager over the gallery's box showing the first image of each
 * item, its dot indicator along the bottom of the box, and one ContentBlock per item, of which the
 * current one is shown. Like ImageGroup, the current and the previously selected item are kept by
 * item id; the host follows the pager through scrollBy.
 */
public class PageHost extends LayoutElement {

	/** Height of the indicator strip, in page units. */
	private static final int INDICATOR_HEIGHT = 20;

	private GalleryData data;
	private PageData pageConfig;
	private boolean sticky;
	private boolean embedded;
	private boolean fitHeight;
	private Context context;
	private AbsoluteLayout layout;
	private ReaderConfig config;
	private LoadOptions options;
	private List blocks = new ArrayList();
	private int currentIndex;
	/**
	 * Stays -1 until the first move, meaning no item was selected before.
	 */
	private int selectedIndex = -1;

	public PageHost(GalleryData data) {
		this.data = data;
	}

	@Override
	public boolean load(Context context, AbsoluteLayout layout, ReaderConfig config, LoadOptions options) {
		// Without items there is nothing to host, so the caller gets false and no views are added.
		if (data == null || data.getItems() == null || data.getItems().isEmpty()) {
			return false;
		}
		this.context = context;
		this.layout = layout;
		this.config = config;
		this.options = options;
		// currentIndex holds an item id, not a list position; the first item starts as current.
		currentIndex = ((ItemData) data.getItems().get(0)).getId();

		android.widget.AbsoluteLayout.LayoutParams params = createLayoutParams(config, data.getX(), data.getY(),
				data.getWidth(), data.getHeight());
		// The paper's sections go to vcpaper: a list page (image items, then a "列表" item) and the
		// gallery of the articles' images (every item one "图片" tag).
		if (PageValidator.isImageListPage(data, context)) {
			// When no page config was set, the reader's current page is used, which needs the
			// context to be a Reader.
			ListPageLayout list = new ListPageLayout(data, pageConfig != null ? pageConfig : ((Reader) context).currentPage);
			list.split();
			return list.load(context, layout, config, options);
		}
		if (PageValidator.hasEmptyImageSection(data, context)) {
			if (fitHeight) {
				// A list page's header has no box of its own: it takes its first tag's.
				TextItem tag = (TextItem) ((ItemData) data.getItems().get(0)).getImages().get(0);
				params = createLayoutParams(config, tag.getX(), tag.getY(), tag.getWidth(), tag.getHeight());
			}
			com.bridefen.android.vcpaper.pageview.ImagePager gallery = new com.bridefen.android.vcpaper.pageview.ImagePager();
			layout.addView(gallery.createView(this, data, context, config, options, params), params);
			// Scaled here because the strip's params are built straight from the fields of params
			// rather than through createLayoutParams. Example: a scale of 1.5 gives 30, placed at
			// params.y + params.height - 30.
			int indicatorHeight = (int) (INDICATOR_HEIGHT * config.getTouchScale());
			layout.addView((View) gallery.indicator, new android.widget.AbsoluteLayout.LayoutParams(params.width,
					indicatorHeight, params.x, params.y + params.height - indicatorHeight));
			return true;
		}
		ImagePager pager = new ImagePager();
		layout.addView(pager.createView(this, data, context, config, options, params), params);
		// Here the strip is given in page units and converted by createLayoutParams, aligned to
		// the bottom of the gallery box.
		layout.addView((View) pager.indicator, createLayoutParams(config, data.getX(),
				data.getY() + data.getHeight() - INDICATOR_HEIGHT, data.getWidth(), INDICATOR_HEIGHT));

		// Blocks are added after the pager, so they draw above it.
		for (ItemData item : (List<ItemData>) data.getItems()) {
			ContentBlock block = new ContentBlock(item, this);
			block.load(context, layout, config, options);
			blocks.add(block);
		}
		return true;
	}

	/**
	 * Moves the current item by delta positions (the pager's last change) and shows its block in
	 * place of the one shown before.
	 */
	public void scrollBy(int delta, boolean auto) {
		int position = -1;
		// There is no break, so with duplicate ids the last match wins. Example: with ids 7, 9, 12
		// and current 9, delta +1 gives position 2 and id 12; delta -2 gives -1 and nothing
		// changes.
		for (int i = 0; i < data.getItems().size(); i++) {
			if (((ItemData) data.getItems().get(i)).getId() == currentIndex) {
				position = i + delta;
			}
		}
		// A zero delta, a move out of range, or a current id that is not found (position -1)
		// changes nothing.
		if (position < 0 || position >= data.getItems().size() || delta == 0) {
			return;
		}
		// The previous item is recorded before the current one changes, so blocks can compare
		// themselves against both ids.
		selectedIndex = currentIndex;
		currentIndex = ((ItemData) data.getItems().get(position)).getId();
		// Every block handles the previously selected id before any block handles the new current
		// id.
		for (ContentBlock block : (List<ContentBlock>) blocks) {
			block.refreshIfSelected(context, layout, config, options);
		}
		for (ContentBlock block : (List<ContentBlock>) blocks) {
			block.refreshIfCurrent(context, layout, config, options);
		}
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public GalleryData getGallery() {
		return data;
	}

	public ReaderConfig getConfig() {
		return config;
	}

	/**
	 * The pager shows each item's first image, so its block leaves that image out.
	 */
	public boolean isFirstSkipped() {
		// Always true here, whichever build path load took.
		return true;
	}

	/**
	 * Follows setEmbedded and is false unless it was set.
	 */
	public boolean isSkipImageTitle() {
		return embedded;
	}

	public void setSticky(boolean sticky) {
		this.sticky = sticky;
	}

	public void setEmbedded(boolean embedded) {
		this.embedded = embedded;
	}

	public void setFitHeight(boolean fitHeight) {
		this.fitHeight = fitHeight;
	}

	public void setPageConfig(PageData pageConfig) {
		this.pageConfig = pageConfig;
	}

	public PageData getPageConfig() {
		return pageConfig;
	}
}
