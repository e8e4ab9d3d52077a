/*
 * Bridges Google ad callbacks for one AdmobAd show request to the plugin's IAdListener. When a
 * load finishes it marks the ad loaded, stamps the shared show time and displays the ad at once. A
 * close or leaving the app maps to a hide, and a load failure maps to a failed event.
 */
package com.plugin.facade.ad;

import com.google.android.gms.ads.AdListener;
import com.plugin.facade.util.PluginUtils;

/**
 * Class AdmobListener
 * 
 */
class AdmobListener extends AdListener {

	final AdmobAd admobAd;
	final IAdListener listener;

	AdmobListener(AdmobAd ad, IAdListener listener) {
		super();
		this.admobAd = ad;
		this.listener = listener;
	}

	@Override
	public void onAdClosed() {
		if (listener != null)
			listener.onAdHide();
		super.onAdClosed();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		PluginUtils.println("onFailedToReceiveAd::fullscreen");
		if (listener != null)
			listener.onAdFailed(errorCode);
		super.onAdFailedToLoad(errorCode);
	}

	@Override
	public void onAdLeftApplication() {
		if (listener != null) {
			listener.onAdHide();
		}
		super.onAdLeftApplication();
	}

	@Override
	public void onAdLoaded() {
		admobAd.loaded = true;
		// Stamping the time here starts AdmobAd's 30-second wait before the next load.
		AdmobAd.lastShownTime = System.currentTimeMillis();
		admobAd.interstitial.show();
		if (listener != null)
			listener.onAdShow();
		super.onAdLoaded();
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
	}
}
