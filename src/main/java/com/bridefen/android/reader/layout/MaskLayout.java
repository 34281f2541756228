/*
 * Builds one stretched ImageView at the mask's box in design units, loads the source through the
 * util ImageLoader, and attaches a click listener that releases the mask from the same layout. The
 * view is appended last, so it covers earlier children, and load always reports success.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;
import android.view.View;

import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.model.MaskItem;
import com.bridefen.android.reader.util.ImageLoader;
import com.bridefen.android.reader.view.AbsoluteLayout;
import com.bridefen.android.reader.view.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A mask over the page: its image at its box, over the elements before it; a tap removes it.
 */
public class MaskLayout extends LayoutElement {
	private MaskItem mask;

	public MaskLayout(MaskItem mask) {
		this.mask = mask;
	}

	@Override
	public boolean load(Context context, AbsoluteLayout layout, ReaderConfig config, LoadOptions options) {
		ImageView view = new ImageView(context);
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		android.widget.AbsoluteLayout.LayoutParams params = createLayoutParams(config, mask.getX(),
				mask.getY(), mask.getWidth(), mask.getHeight());
		ImageLoader.getInstance().loadImage(view, context, config, mask.getSrc(), options, params, null);
		// The listener keeps this layout so that release acts on the page the mask was added to.
		view.setOnClickListener(new MaskClickListener(this, layout));
		layout.addView(view, params);
		List<View> views = new ArrayList<View>();
		views.add(view);
		setViews(views);
		return true;
	}
}
