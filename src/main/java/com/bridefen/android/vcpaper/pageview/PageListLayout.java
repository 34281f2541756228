/*
 * Builds the scrolling list of a list page. load makes a ListView over the section's box, fills it
 * through a PageAdapter with the header view and the overlay descriptions, and records the list as
 * this element's only view. getPageItems turns the row template's text items into PageItems once
 * and caches them. setHeaderView must run before load for the header to reach the adapter.
 */
package com.bridefen.android.vcpaper.pageview;

import android.content.Context;
import android.widget.ListView;

import com.bridefen.android.reader.layout.LayoutElement;
import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.model.GalleryData;
import com.bridefen.android.reader.model.ItemData;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.model.TextItem;
import com.bridefen.android.reader.view.AbsoluteLayout;
import com.bridefen.android.vcpaper.TextPaperLayout;
import com.bridefen.android.vcpaper.common.PageItem;
import com.bridefen.android.vcpaper.model.PaperTag;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of a list page: a scrolling list over the section's box, the header first, then one
 * row per article page. The row template is the section's first item: its first image the row's
 * background, its text items the overlays, each tagged like a text overlay ("<栏目#A><题目#1>").
 * The first one, "<栏目#A><列表#first><列表#last>", gives the range of article pages listed.
 */
public class PageListLayout extends LayoutElement {
	private GalleryData listSection;
	private AbsoluteLayout headerView;
	private List pageItems;

	public PageListLayout(GalleryData listSection) {
		this.listSection = listSection;
	}

	public void setHeaderView(AbsoluteLayout headerView) {
		this.headerView = headerView;
	}

	/** One PageItem per text item of the row template, in order; made on the first call. */
	public List getPageItems() {
		if (pageItems == null) {
			pageItems = new ArrayList();
			// The template is always the section's first item, so the section needs at least one
			// item.
			for (TextItem image : (List<TextItem>) ((ItemData) listSection.getItems().get(0)).getImageItems()) {
				PaperTag tag = new TextPaperLayout(image).parseTag();
				List fields = tag.getFields();
				List indexes = tag.getFieldIndexes();
				// A tag without a field or index gives a null type or parameter rather than an
				// exception.
				PageItem item = new PageItem(fields.isEmpty() ? null : (String) fields.get(0), tag.getChannelName(),
						indexes.isEmpty() ? null : (String) indexes.get(0));
				item.setStyle(image.getStyle());
				// Only the very first overlay, and only when its tag has two indexes, takes them
				// as the first and last page: indexes "1" and "5" list article pages 1 to 5.
				if (pageItems.isEmpty() && indexes.size() > 1) {
					item.setPages((String) indexes.get(0), (String) indexes.get(1));
				}
				pageItems.add(item);
			}
		}
		return pageItems;
	}

	@Override
	public boolean load(Context context, AbsoluteLayout target, ReaderConfig config, LoadOptions options) {
		ListView list = new ListView(context);
		list.setAdapter(new PageAdapter(context, config, listSection, getPageItems(), options, headerView));
		target.addView(list, createLayoutParams(config, listSection.getX(), listSection.getY(),
				listSection.getWidth(), listSection.getHeight()));
		List views = new ArrayList();
		views.add(list);
		setViews(views);
		return true;
	}
}
