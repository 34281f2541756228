package com.bridefen.android.ad;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

/**
 * Stand-in for the ad engine (not available): a local service whose binder is the AdService;
 * it only logs the ad events it is given.
 */
public class AdEngineService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return new Engine();
	}

	static class Engine extends Binder implements AdService {
		@Override
		public void recordAdEvent(String type, String action, String adId, long start, long duration,
				String contentId, String pageId) {
			Log.i("AdEngineService", type + " " + action + " " + adId + " " + start + " " + duration
					+ " " + contentId + " " + pageId);
		}
	}
}
