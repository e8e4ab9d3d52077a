/*
 * Stand-in for Google Mobile Ads' PublisherAdView: a banner view whose loadAd reports onAdLoaded on the main looper.
 * It is as large as its first ad size and shows one solid placeholder colour in place of the ad.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends View {
	public String adUnitId;
	public AdSize[] adSizes = new AdSize[0];
	public AdListener adListener;
	public PublisherAdRequest lastRequest;
	public int loadCount;
	public boolean paused;
	public boolean destroyed;

	public PublisherAdView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(0, 200, 200));
	}

	/** the first ad size in dp; SMART_BANNER (-1 x -2) takes the width offered and 50 dp */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (adSizes.length == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		int width = adSizes[0].getWidth() == -1 ? MeasureSpec.getSize(widthMeasureSpec)
				: Math.round(adSizes[0].getWidth() * density);
		int height = Math.round((adSizes[0].getHeight() == -2 ? 50 : adSizes[0].getHeight()) * density);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSizes(AdSize... adSizes) {
		this.adSizes = adSizes.clone();
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/** Posts onAdLoaded to the listener set at delivery time; nothing is delivered once destroyed. */
	public void loadAd(PublisherAdRequest request) {
		lastRequest = request;
		loadCount++;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && adListener != null)
					adListener.onAdLoaded();
			}
		});
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public void destroy() {
		destroyed = true;
	}
}
