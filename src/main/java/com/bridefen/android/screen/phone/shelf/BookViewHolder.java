/*
 * Bundles seven package-private view references, four ImageViews, one TextView and two
 * ProgressBars, with no methods; callers set and read them directly.
 */
package com.bridefen.android.screen.phone.shelf;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class BookViewHolder
{
	ImageView cover;
	TextView title;
	ProgressBar progress;
	ProgressBar downloadProgress;
	ImageView thumbnail;
	ImageView lockIcon;
	ImageView badge;

}
