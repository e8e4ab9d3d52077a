/* Stand-in for Google Mobile Ads' PublisherInterstitialAd: loadAd reports onAdLoaded on the main looper, show opens a loaded ad. */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

public final class PublisherInterstitialAd {
	public final Context context;
	public String adUnitId;
	public AdListener adListener;
	public PublisherAdRequest lastRequest;
	public int loadCount;
	public int shownCount;
	public boolean loaded;

	public PublisherInterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(PublisherAdRequest request) {
		lastRequest = request;
		loadCount++;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (adListener != null)
					adListener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad once (it is used up); does nothing when no ad is loaded. */
	public void show() {
		if (!loaded)
			return;
		loaded = false;
		shownCount++;
		if (adListener != null)
			adListener.onAdOpened();
	}
}
