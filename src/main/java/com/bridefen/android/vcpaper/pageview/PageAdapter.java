/*
 * Adapter that shows pages as list rows. Each row is a PaperPageView built for one page number
 * from first to last, and an optional header view takes row 0. The page range comes from the first
 * PageItem, so the items list must not be empty. getView reuses the PaperPageView tagged on a
 * recycled view, and turns a row into a page by adding first and subtracting the header.
 */
package com.bridefen.android.vcpaper.pageview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.model.GalleryData;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.view.AbsoluteLayout;
import com.bridefen.android.vcpaper.common.PageItem;

import java.util.List;

public class PageAdapter extends BaseAdapter {

	private Context context;
	private int first;

	private int last;

	private GalleryData data;

	private List items;
	
	private LoadOptions params;

	private ReaderConfig layoutInfo;

	private AbsoluteLayout headerView;
	
	private int hasHeader;

	public PageAdapter(Context context,ReaderConfig layoutInfo, GalleryData data,
			List items, LoadOptions params,AbsoluteLayout headerView) {
		super();
		this.context = context;
		this.data = data;
		this.items = items;
		this.params = params;
		this.first = new Integer(((PageItem) items.get(0)).getFirstPage());
		setLast(new Integer(((PageItem) items.get(0)).getLastPage()).intValue());
		
		this.layoutInfo = layoutInfo;

		this.headerView= headerView;
		if(headerView!=null)hasHeader=1;
	}
	

	@Override
	public int getCount() {
		// For example, first 3, last 7 and a header give 7 - 3 + 1 + 1 = 6 rows. With no header,
		// first 3 and last 1 give -1, which is returned as 0.
		int count = getLast() - first + 1 + hasHeader;
		return count < 0 ? 0 : count;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		PaperPageView contentView;
		// When a header exists, row 0 returns it as it is, without going through convertView.
		if(hasHeader == 1 && position == 0) {
			return headerView;
		}
		if (convertView == null) {
			contentView = new PaperPageView(context);
			convertView=contentView;
			convertView.setTag(contentView);
		} else {
			contentView = (PaperPageView) convertView.getTag();
			
		}
		// A recycled view that has no page view tag gets a fresh PaperPageView instead.
		if (contentView == null) {
			contentView = new PaperPageView(context);
			convertView=contentView;
		}
		
		// With a header, row 1 shows page first; without a header, row 0 does.
		contentView.buildPage(data, layoutInfo, position + first-hasHeader, items,
				params);
		
		
		return contentView;
	}

	public int getLast() {
		return last;
	}

	public void setLast(int last) {
		this.last = last;
	}
}
