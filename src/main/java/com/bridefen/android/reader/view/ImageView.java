package com.bridefen.android.reader.view;

import android.content.Context;

/**
 * An image of a page; its tag is the key of its image in the image cache.
 */
public class ImageView extends android.widget.ImageView {
	public ImageView(Context context) {
		super(context);
	}
}
