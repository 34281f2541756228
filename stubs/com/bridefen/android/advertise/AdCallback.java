package com.bridefen.android.advertise;

import com.bridefen.android.ad.AdService;

/**
 * Stand-in for the ad engine's callback interface (not available): a screen that can hand out
 * the bound AdService.
 */
public interface AdCallback {
	AdService getAdService();
}
