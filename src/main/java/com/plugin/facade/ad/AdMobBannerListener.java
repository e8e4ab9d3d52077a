/*
 * Relays AdMob banner events to the plugin's IAdListener and drives the BannerAd's reload cycle. A
 * successful load starts the banner's load timer. A failed load reports the error code, then
 * re-runs init on the same banner with the stored activity, config and listener. Closing the ad or
 * leaving the app both report a hide, and the listener is null-checked each time.
 */
package com.plugin.facade.ad;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.plugin.facade.util.PluginUtils;

import org.json.JSONObject;

class AdMobBannerListener extends AdListener {

	final BannerAd banner;
	final IAdListener listener;
	final Activity activity;
	final JSONObject config;

	AdMobBannerListener(final BannerAd banner, final IAdListener listener,
			final Activity activity, final JSONObject config) {
		super();
		this.banner = banner;
		this.listener = listener;
		this.activity = activity;
		this.config = config;
	}

	@Override
	public void onAdClosed() {
		if (this.listener != null)
			this.listener.onAdHide();
	}

	@Override
	public void onAdFailedToLoad(final int error) {
		if (this.listener != null)
			this.listener.onAdFailed(error);
		PluginUtils.println("Admob Banner load failed !!! == " + error);
		// Each failure triggers another init with unchanged inputs, and nothing here adds a delay
		// or counts retries.
		this.banner.init(this.activity, this.config, this.listener);
	}

	@Override
	public void onAdLeftApplication() {
		if (this.listener != null)
			this.listener.onAdHide();
	}

	@Override
	public void onAdLoaded() {
		this.banner.startLoadTimer();
	}

	@Override
	public void onAdOpened() {
	}

}
