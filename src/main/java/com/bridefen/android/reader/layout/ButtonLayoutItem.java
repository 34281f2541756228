/*
 * Builds one clickable image button on a page. load places an ImageView at the source's position
 * and size, loads its picture through ImageLoader when an image name is given, adds it to the
 * parent and attaches one click listener chosen by the action type. Each listener receives this
 * item, and most also receive the context. isSimReady reads the phone's SIM state, and
 * shareContent fills a share Bundle with text and an image path.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.bridefen.android.reader.file.FileConfig;
import com.bridefen.android.reader.model.ContentSource;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.model.ShareContent;
import com.bridefen.android.reader.parser.ShareParser;
import com.bridefen.android.reader.share.ShareHelper;
import com.bridefen.android.reader.util.ImageLoader;
import com.bridefen.android.reader.view.AbsoluteLayout;
import com.bridefen.android.reader.view.ImageView;

public class ButtonLayoutItem extends LayoutElement {
	ContentSource buttonInfo;

	/**
	 * Picks the click listener in load. Values 1 to 11 each map to one listener class, and any
	 * other value leaves the button with no listener.
	 */
	private int actionType;

	public ButtonLayoutItem(ContentSource buttonInfo, int actionType) {
		this.buttonInfo = buttonInfo;
		this.actionType = actionType;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean load(Context context, AbsoluteLayout parent, ReaderConfig config, LoadOptions options)
	{
		ImageView iv = new ImageView(context);
		// Position and size come straight from the source and are turned into absolute layout
		// params through the reader config.
		android.widget.AbsoluteLayout.LayoutParams layoutParams = createLayoutParams(
				config , buttonInfo.getX() ,
				buttonInfo.getY() ,
				buttonInfo.getWidth() ,
				buttonInfo.getHeight());
		// A null or empty image name skips loading, but the button view is still added and can
		// still be clicked.
		if (buttonInfo.getImage() != null
				&& !buttonInfo.getImage().equalsIgnoreCase(""))
		{
			ImageLoader.getInstance().loadImage(iv , context , config ,
					buttonInfo.getImage() , options ,
					layoutParams ,
					null);

		}

		iv.setFocusable(true);
		iv.setLongClickable(false);
		// The view is added before any listener is attached, and it reuses the layout params that
		// were handed to the image load.
		parent.addView(iv, layoutParams);

		// The action type selects the click handler of the button
		if (actionType == 1)
		{
			iv.setOnClickListener(new NextPageListener(this,
					context , config));
		}
		else if (actionType == 4)
		{
			iv.setOnClickListener(new LinkToListener(this,
					context));

		}
		else if (actionType == 3)
		{
			iv.setOnClickListener(new ShowMenuListener(this,
					context));

		}
		else if (actionType == 2)
		{
			iv.setOnClickListener(new BackListener(this));

		}
		else if (actionType == 5)
		{
			iv.setOnClickListener(new ForwardListener(this, context));

		}
		else if (actionType == 6)
		{
			iv.setOnClickListener(new ShowNoteListener(this ,context));

		}
		else if (actionType == 7)
		{
			iv.setOnClickListener(new ShareListener(this, context));
		}
		else if (actionType == 8)
		{
			iv.setOnClickListener(new BuyListener(this, context));
		}
		else if (actionType == 10)
		{
			iv.setOnClickListener(new LoginListener(this, context));
		}
		else if(actionType == 9)
		{
			iv.setOnClickListener(new BookmarkListener(this,context));
		}
		else if(actionType == 11)
		{
			// Any other action type, such as 0 or 12, leaves the button with no click listener.
			iv.setOnClickListener(new DeleteBookmarkListener(this,context));
		}
		// Always reports success, whether or not an image or a listener was set.
		return true;
	}

	public boolean isSimReady(Context context)
	{
		boolean result = true;
		try
		{
			TelephonyManager mTelephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			int simState = mTelephonyManager.getSimState();
			// Only SIM_STATE_READY gives true. Absent and every other state give false, as does
			// any exception thrown while getting the telephony service.
			switch (simState)
			{
				case TelephonyManager.SIM_STATE_READY:
					result = true;
					break;
				case TelephonyManager.SIM_STATE_ABSENT:
					result = false;
					break;
				default:
					result = false;
					break;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * Fills CONTENT and IMAGE in the bundle. A screenshot share captures the screen and replaces IMAGE
	 * with the shots.jpg screenshot. In read mode 1 that is the same file the content image was
	 * saved to.
	 */
	private void shareContent(Bundle it, Context context,
			ReaderConfig cfg, ShareContent shareContent)
	{
		// Null content leaves CONTENT unset, while an empty string is still stored.
		if (shareContent.getContent() != null)
		{
			it.putString("CONTENT", shareContent.getContent());
		}
		if (shareContent.getImage() != null
				&& !shareContent.getImage().equalsIgnoreCase(""))
		{
			// Read mode 1 first passes the image name to ShareHelper.prepareImage, then points
			// IMAGE at the fixed shots.jpg path instead of a book path.
			if (cfg.getReadMode() == 1)
			{
				ShareHelper.prepareImage(shareContent.getImage(), context, cfg);
				it.putString("IMAGE", FileConfig.shotsDir
						+ "shots.jpg");
			}
			else
			{
				// Other read modes point IMAGE at the image inside the base path, so base
				// /books/a/ and image p1.png give /books/a/p1.png.
				System.out.println(cfg.getBasePath()
						+ shareContent.getImage() + "???");
				it.putString("IMAGE", cfg.getBasePath()
						+ shareContent.getImage());
			}
		}
		// The screen is captured even when no image name was given.
		if (shareContent.getType() == ShareParser.SHARE_SCREENSHOT)
		{
			ShareHelper.captureScreen(context);
			it.putString("IMAGE", FileConfig.shotsDir
					+ "shots.jpg");
		}
	}
}
