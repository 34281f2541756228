/*
 * Places an empty, clickable View over one text item's rectangle in the target layout and sends
 * its clicks to a FunctionClickListener. That listener is built with this layout and the context.
 * The type is set in the constructor and the content through setContent. Both are kept on this
 * object, which is what the listener receives.
 */
package com.bridefen.android.vcpaper.pageview;

import android.content.Context;
import android.view.View;

import com.bridefen.android.models.NewsContent;
import com.bridefen.android.reader.layout.LayoutElement;
import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.model.TextItem;
import com.bridefen.android.reader.view.AbsoluteLayout;

public class NewsItemLayout extends LayoutElement {
	NewsContent content=null;
	private TextItem item;
	int type;
	
	public NewsItemLayout(TextItem item,int type){
		this.item = item;
		this.type=type;
	}
	
	@Override
	public boolean load(Context context, AbsoluteLayout target,
			ReaderConfig layoutInfo, LoadOptions loadOptions) {
		View layout = new View(
				context);
		target.addView(
				layout,
				createLayoutParams(layoutInfo,
						item.getX(), item.getY(),
						item.getWidth(), item.getHeight()));
		layout.setOnClickListener(new FunctionClickListener(this,context));
		return true;
	}

	public void setContent(NewsContent content) {
		this.content = content;
	}
}
