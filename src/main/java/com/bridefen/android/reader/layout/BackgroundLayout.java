/*
 * Adds one stretched ImageView, the size of the design page, under the page's other views, and
 * leaves loading to the util ImageLoader. The view list it records holds just that view.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;
import android.view.View;

import com.bridefen.android.reader.model.ImageData;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.util.ImageLoader;
import com.bridefen.android.reader.view.AbsoluteLayout;
import com.bridefen.android.reader.view.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The background image of a page, filling the page under every other element.
 */
public class BackgroundLayout extends LayoutElement {
	private ImageData background;

	public BackgroundLayout(ImageData background) {
		this.background = background;
	}

	/** False when there is no image or the layout shows this background already. */
	@Override
	public boolean load(Context context, AbsoluteLayout layout, ReaderConfig config, LoadOptions options) {
		String path = background.getImagePath();
		if (path == null || path.length() == 0)
			return false;
		// A repeat load is skipped when the bottom child's tag equals this path, which keeps a
		// second copy of the same background from stacking under the page.
		if (layout.getChildCount() > 0 && path.equals(layout.getChildAt(0).getTag()))
			return false;
		ImageView view = new ImageView(context);
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		android.widget.AbsoluteLayout.LayoutParams params = createLayoutParams(config, 0, 0,
				config.getDesignWidth(), config.getDesignHeight());
		ImageLoader.getInstance().loadImage(view, context, config, path, options, params, null);
		// Index 0 puts the background beneath every view already in the layout.
		layout.addView(view, 0, params);
		List<View> views = new ArrayList<View>();
		views.add(view);
		setViews(views);
		return true;
	}
}
