/*
 * Makes a single TextView for a text item and places it in the page layout at the item's box
 * through createLayoutParams. It then records that view as the element's only view. The view is
 * kept so that getTextView can return it; it stays null until load has run.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.bridefen.android.reader.mainfile.DisplayInfo;
import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.model.TextItem;
import com.bridefen.android.reader.util.ColorUtil;
import com.bridefen.android.reader.view.AbsoluteLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A text item of a page: its text at its box, in its size and colours. A text item with a link
 * opens the linked page when tapped.
 */
public class TextLayout extends LayoutElement {
	private TextItem item;
	private TextView textView;

	public TextLayout(TextItem item) {
		this.item = item;
	}

	@Override
	public boolean load(Context context, AbsoluteLayout layout, ReaderConfig config, LoadOptions options) {
		textView = new TextView(context);
		textView.setText(item.getText());
		// A size of zero or less keeps the TextView's default. Otherwise points become pixels
		// (times dpi over 72) and are then scaled to the page. For example, 12 pt at 320 dpi is
		// about 53 px, which a touchScale of 0.5 brings to about 27 px.
		if (item.getFontSize() > 0) {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					item.getFontSize() * DisplayInfo.dpi / 72 * config.getTouchScale());
		}
		textView.setTextColor(ColorUtil.parseColor(item.getTextColor(), item.getTextAlpha()));
		// The text colour is always set, but a background is set only for a colour that is not
		// empty.
		if (item.getBackgroundColor() != null && item.getBackgroundColor().length() > 0) {
			textView.setBackgroundColor(ColorUtil.parseColor(item.getBackgroundColor(),
					item.getBackgroundAlpha()));
		}
		// A link works only when the context is the Reader; otherwise the text is shown but cannot
		// be tapped.
		if (item.getLink() != null && item.getLink().length() > 0 && context instanceof Reader)
			textView.setOnClickListener(new PageLinkListener((Reader) context, item.getLink()));
		layout.addView(textView, createLayoutParams(config, item.getX(), item.getY(),
				item.getWidth(), item.getHeight()));
		List<View> views = new ArrayList<View>();
		views.add(textView);
		setViews(views);
		return true;
	}

	public TextView getTextView() {
		return textView;
	}
}
