/*
 * Puts a second page's content on a transparent layer above the current page. The constructor adds
 * the layer to the Reader's static current layout, fills and shows the given page data in it, and
 * attaches a touch listener. On release, that listener calls removeOverlay to detach and clear the
 * layer.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.bridefen.android.reader.model.PageData;
import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.view.AbsoluteLayout;

/**
 * 页面覆盖层（用于在一页的所有元素之上再加上一些元素）.
 */
public class PageOverlay{
	/**
	 * tag值.
	 */
	private String tag;
	/**
	 * AbsoluteLayout布局对象.
	 */
	private AbsoluteLayout overlay;
	
	Reader reader;
	
	/**
	 * @param context 上下文
	 * @param layout AbsoluteLayout对象
	 * @param config 页面配置参数
	 * @param pageData 该页的数据
	 */
	public PageOverlay(Context context, AbsoluteLayout layout, ReaderConfig config, PageData pageData){
		// The context must be a Reader, because it is cast here.
		reader = (Reader) context;
		this.setTag(pageData.getTag());
		
		overlay = new AbsoluteLayout(context);
		
		// An alpha of 0 makes the layer fully transparent, so the page beneath stays visible.
		overlay.setBackgroundColor(Color.argb(0, 0, 0, 0));
			
		if(context instanceof Reader) {
			Reader.currentLayout.addView(overlay, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			reader.fillChildPage(pageData, overlay);
			reader.showPage(pageData, overlay);
			overlay.setOnTouchListener(new OverlayTouchListener(this));
		}
	}
	
	
	public String getTag() {
		return tag;
	}


	public void setTag(String tag) {
		this.tag = tag;
	}
	
	/**
	 * 删除覆盖层.
	 */
	public void removeOverlay() {
		if(overlay != null) {
			Reader.currentLayout.removeView(overlay);
			overlay.removeAllViews();
			// Setting the field to null makes any later call do nothing.
			overlay=null;
		}
	}
	
}
