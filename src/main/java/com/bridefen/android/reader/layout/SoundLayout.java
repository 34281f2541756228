/*
 * Plays a page sound through a new MediaPlayerView, which is registered with the shared
 * MediaManager and then given its file by MediaLoader. No view is added to the page layout, and
 * setViews is never called.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;

import com.bridefen.android.reader.mainfile.MediaPlayerView;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.model.MediaParam;
import com.bridefen.android.reader.model.SoundItem;
import com.bridefen.android.reader.util.MediaLoader;
import com.bridefen.android.reader.util.MediaManager;
import com.bridefen.android.reader.view.AbsoluteLayout;

import java.util.List;

/**
 * A sound of the page (parameter "FileName"), played while the page is shown.
 */
public class SoundLayout extends LayoutElement {

	private final SoundItem item;

	public SoundLayout(SoundItem item) {
		this.item = item;
	}

	@Override
	public boolean load(Context context, AbsoluteLayout layout, ReaderConfig config, LoadOptions options) {
		for (MediaParam param : (List<MediaParam>) item.getParams()) {
			// The match ignores case, and only the first FileName parameter counts, because the
			// loop returns on it.
			if (param.getName().equalsIgnoreCase("FileName")) {
				MediaPlayerView player = new MediaPlayerView(context);
				player.setMedia(item);
				MediaManager.getInstance().register(player);
				new MediaLoader().load(context, config, param.getValue(), player, null);
				return true;
			}
		}
		// With no FileName parameter no player is made, and false tells the caller that the item
		// did not load.
		return false;
	}
}
