/*
 * Forwards the stop event to the interstitial ad, the banner ad and the billing plugin, each only
 * if present, then reports the activity stop to EasyTracker analytics.
 */
package com.plugin.facade;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Class StopTask
 * 
 */
class StopTask implements Runnable {
	final Facade facade;

	StopTask(Facade f) {
		facade = f;
	}

	@Override
	public void run() {
		if (facade.interstitialAd != null)
			facade.interstitialAd.stop();
		if (facade.bannerAd != null)
			facade.bannerAd.stop();
		if (facade.billingPlugin != null)
			facade.billingPlugin.onStop();
		EasyTracker.getInstance().activityStop(Facade.activity);
	}

}
