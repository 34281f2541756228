package com.bridefen.android.reader.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A page layout: elements are placed at absolute positions.
 */
public class AbsoluteLayout extends android.widget.AbsoluteLayout {
	public AbsoluteLayout(Context context) {
		super(context);
	}

	public AbsoluteLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
