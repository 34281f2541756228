package com.bridefen.android.ad;

import android.os.RemoteException;

/**
 * Stand-in for the ad engine's service interface (the engine itself is not available): what the
 * reader calls on the bound engine.
 */
public interface AdService {
	void recordAdEvent(String type, String action, String adId, long start, long duration,
			String contentId, String pageId) throws RemoteException;
}
