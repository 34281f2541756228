/*
 * Shows one page's content in a full-screen, focusable popup over an anchor layout. The
 * constructor builds a transparent container. Only when the context is a PaperReader does it also
 * create, animate, show and wire the popup window. addContentPage then has the reader fill a new
 * content layout, attaches a touch listener to it and adds it to the container. contentLayout is
 * shared with PopupDismissListener, which empties it and sets it to null when the window closes.
 */
package com.bridefen.android.vcpaper.pageview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.bridefen.android.pad.test.StyleRes;
import com.bridefen.android.reader.layout.BasePopup;
import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.mainfile.MainFlags;
import com.bridefen.android.reader.mainfile.ReaderHolder;
import com.bridefen.android.reader.model.PageData;
import com.bridefen.android.reader.view.AbsoluteLayout;
import com.bridefen.android.vcpaper.PaperReader;

public class ContentPopup extends BasePopup{

	AbsoluteLayout contentLayout;

	public ContentPopup(Context mContext, AbsoluteLayout anchorLayout,
			ReaderConfig layoutInfo, PageData pageData) {

		// popupWindow comes from the base class, so nothing is built while a popup is already set
		// and showing.
		if (popupWindow == null || !popupWindow.isShowing()) {
			AbsoluteLayout mLayout = new AbsoluteLayout(mContext);
			mLayout.setBackgroundColor(Color.argb(0, 0, 0, 0));
			if (mContext instanceof PaperReader) {
				popupWindow = new PopupWindow(mLayout,
						LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
				popupWindow.setAnimationStyle(StyleRes.popup_animation);
				// A background drawable is set so that touches outside the window and the back key
				// can close it. On older platform versions PopupWindow handles these only when it
				// has a background.
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
				popupWindow.showAtLocation(anchorLayout, Gravity.CENTER, 0, 0);
				popupWindow.update();
				popupWindow.setOnDismissListener(new PopupDismissListener(this));
			}
			
			// This call also runs when the context is not a PaperReader. In that case
			// addContentPage adds nothing and no window is shown.
			addContentPage(mContext, mLayout, layoutInfo, pageData);
		}
	}

	private void addContentPage(Context mContext, AbsoluteLayout mLayout,
			ReaderConfig layoutInfo, PageData pageData) {

		if (mContext instanceof PaperReader) {
			PaperReader reader = (PaperReader) mContext;
			contentLayout = new AbsoluteLayout(mContext);
			contentLayout.setTag("contentPage");

			reader.fillChildPage(pageData, contentLayout);
			reader.showPage(pageData, contentLayout);

			contentLayout.setOnTouchListener(new ContentTouchListener(this));
			mLayout.addView(contentLayout);
			// setX and setY exist only from API level 11, which is why the SDK check is for a
			// level above 10. The offset comes from the shared ReaderHolder.
			if(MainFlags.offsetEnabled
					&&Build.VERSION.SDK_INT>10){
				contentLayout.setX(ReaderHolder.getInstance().getOffsetX());
				contentLayout.setY(ReaderHolder.getInstance().getOffsetY());
			}
		}
	}


}
