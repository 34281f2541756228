/*
 * Shows one page image. load first asks the file cache for a bitmap keyed by the page; if none is
 * found, it builds either an animated GifView or a plain ImageView filled through ImageLoader.
 * Layout params come from the image's position and size, adjusted through the reader config. GIF
 * and ImageLoader views are recorded in the element's view list, and GIFs are also registered with
 * MediaManager, while the cached-bitmap view is only added to the parent.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bridefen.android.reader.common.gif.GifView;
import com.bridefen.android.reader.file.FileConfig;
import com.bridefen.android.reader.model.ImageData;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.mainfile.FileCacheHandler;
import com.bridefen.android.reader.util.GifLoader;
import com.bridefen.android.reader.util.ImageLoader;
import com.bridefen.android.reader.util.MediaManager;
import com.bridefen.android.reader.view.AbsoluteLayout;
import com.bridefen.android.reader.view.ImageView;

import java.util.ArrayList;

public class ImageLayoutItem extends LayoutElement
{
    private ImageData imageInfo = null;

    public ImageLayoutItem(ImageData imageInfo)
    {
        this.imageInfo = imageInfo;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean
            load(Context context, AbsoluteLayout parent, ReaderConfig config,
                    LoadOptions options)
    {
        // A width or height below 1, such as 0 by 300, makes load return false before any view is
        // created.
        if (imageInfo.getWidth() < 1 || imageInfo.getHeight() < 1)
        {
            return false;
        }
        android.widget.AbsoluteLayout.LayoutParams para = createLayoutParams(config,
                imageInfo.getX(),
                imageInfo.getY(),
                imageInfo.getWidth(),
                imageInfo.getHeight());
        // The cache is asked for imagePath plus src, with the page key from options or null when
        // options is null. A hit ends load early.
        FileCacheHandler fileCache = new FileCacheHandler();
        String path = FileConfig.imagePath + imageInfo.getSrc();
        Bitmap bm = fileCache.loadBitmap(path, options == null ? null: options
                .getPageKey());
        // The cached bitmap is stretched with FIT_XY, but this view is neither tagged nor stored
        // in getViews.
        if (bm != null)
        {
            ImageView myImageView = new ImageView(context);
            myImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            myImageView.setImageBitmap(bm);
            parent.addView(myImageView, para);
            return true;
        }
        // The suffix test is case-sensitive, so x.GIF takes the ImageLoader branch instead.
        if (imageInfo.getSrc().endsWith("gif"))
        {
            GifLoader gifLoader = new GifLoader();
            GifView img = gifLoader.createGifView(config, context, imageInfo.getSrc(),
                    options, para);
            parent.addView(img, para);
            // The view list is created on first use and is shared by both branches.
            if (getViews() == null)
            {
                setViews(new ArrayList<View>());
            }
            getViews().add(img);
            MediaManager.getInstance().registerGif(img);
        }
        else
        {
            ImageView img = new ImageView(context);
            // Tagged bgView, unlike the GIF and cache-hit views.
            img.setTag("bgView");
            // The view is handed to ImageLoader with the same layout params before its scale type
            // is set and before it is added.
            ImageLoader.getInstance().loadImage(img, context, config, imageInfo.getSrc(), options, para, null);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            parent.addView(img, para);
            if (getViews() == null)
            {
                setViews(new ArrayList<View>());
            }
            getViews().add(img);
        }
        // Both non-cache branches report success.
        return true;
    }
}
