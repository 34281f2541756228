/*
 * Publishes the bound binder in the static Reader.adService, or null when it is not an AdService.
 * The reader argument is never kept.
 */
package com.bridefen.android.reader.mainfile;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bridefen.android.ad.AdService;

/**
 * Connection to the ad engine: gives the reader the engine's AdService while it is bound.
 */
public class AdServiceConnection implements ServiceConnection {

	public AdServiceConnection(Reader reader) {
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		Reader.adService = service instanceof AdService ? (AdService) service : null;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// After a disconnect, readers of Reader.adService see null until the next connection.
		Reader.adService = null;
	}
}
