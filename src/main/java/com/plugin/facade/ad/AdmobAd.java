/*
 * Interstitial adapter built on the Google publisher interstitial. init creates it with the
 * configured unit id, and each show loads a fresh ad, which AdmobListener displays as soon as it
 * loads. A static timestamp, shared by every instance, spaces showings at least 30 seconds apart.
 */
package com.plugin.facade.ad;

import android.app.Activity;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import org.json.JSONObject;

/**
 * Class AdmobAd
 * 
 */
public class AdmobAd extends AbsAndroidAd {

	static long lastShownTime = 0;

	PublisherInterstitialAd interstitial;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.plugin.facade.ad.AbsAndroidAd#init(android.app.Activity,
	 * org.json.JSONObject, com.plugin.facade.ad.IAdListener)
	 */
	@Override
	public void init(Activity activity, JSONObject config, IAdListener listener) {
		super.init(activity, config, listener);
		interstitial = new PublisherInterstitialAd(activity);

		interstitial.setAdUnitId(config.optString("admob_interstitial_id",
				"a1521d9c5615074"));

		// Here showAd(false) only sets the stored listener to null, because a hide returns before
		// any load.
		showAd(false);
	}

	@Override
	public void show(boolean toShow, IAdListener listener, Object... params) {
		super.show(toShow, listener);
		// A hide returns at once, and so does a show within 30000 ms of the last load; for
		// example, a call 12 s after one is ignored.
		if (System.currentTimeMillis() - lastShownTime < 30000 || !toShow) {
			return;
		}
		interstitial.setAdListener(new AdmobListener(this, listener));
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

	@Override
	public boolean isReady() {
		return loaded;
	}

	@Override
	public String getName() {
		return "ADMOB";
	}
}
