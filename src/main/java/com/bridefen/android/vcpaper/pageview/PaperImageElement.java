/*
 * Fetches an article's image into a view. The caller hands over the view with setImageView before
 * loadImage runs. loadImage then asks the shared ImageLoader to fetch the data's src into a cache
 * folder named after the article's content id, at the data's size scaled by the config's touch
 * scale.
 */
package com.bridefen.android.vcpaper.pageview;

import android.content.Context;
import android.text.TextUtils;

import com.bridefen.android.AccountStore;
import com.bridefen.android.reader.image.ImageLoader;
import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.model.ImageData;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.view.AbsoluteLayout;
import com.bridefen.android.reader.view.ImageView;

/**
 * An article's image in a gallery page: the image at the data's address, kept in the image folder
 * under the article's id, shown in the view given.
 */
public class PaperImageElement {
	private ImageData data;
	private ImageView imageView;

	public PaperImageElement(ImageData data) {
		this.data = data;
	}

	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}

	/** An element without an address (no article or no image) shows nothing. */
	public void loadImage(Context context, AbsoluteLayout layout, ReaderConfig config, LoadOptions options) {
		// The method returns before imageView is used, so an element with an empty src needs no
		// view set.
		if (TextUtils.isEmpty(data.getSrc())) {
			return;
		}
		imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
		// The requested size is scaled and then truncated. For example, a 201 by 100 image at
		// touch scale 1.5 is asked for at 301 by 150.
		ImageLoader.getInstance(context).loadImage(AccountStore.getImageDir(context) + "/"
				+ data.getPaperTag().getContentId(), data.getSrc(), imageView, null, (int) (data.getWidth()
				* config.getTouchScale()), (int) (data.getHeight() * config.getTouchScale()), config, null);
	}
}
