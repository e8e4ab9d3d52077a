/*
 * Bridges Chartboost SDK callbacks to the ChartBoostAD that owns this delegate, reading its
 * listener and chartboost fields each time a callback fires rather than copying them. Interstitial
 * events reach the listener with the location string as the first argument. More Apps events stay
 * inside this class. Every should-query returns true except the age-gate click pause, which
 * returns false, so the SDK requests, displays and loads interstitials and More Apps without
 * waiting on the app.
 */
package com.plugin.facade.ad;

import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

/**
 * Chartboost delegate that logs every callback and forwards only interstitial click, dismiss, fail
 * and show to the ad's listener.
 */
class ChartboostAdListener implements ChartboostDelegate {

	/**
	 * Owner whose listener may be null; each forwarding callback checks it before the call.
	 */
	final ChartBoostAD chartBoostAd;

	ChartboostAdListener(final ChartBoostAD ad) {
		this.chartBoostAd = ad;
	}

	@Override
	public void didCacheInterstitial(final String location) {
		Log.i("Chartboost", "INTERSTITIAL '" + location + "' CACHED");
	}

	/**
	 * More Apps callbacks are only logged; none of them reaches the owner's listener.
	 */
	@Override
	public void didCacheMoreApps() {
		Log.i("Chartboost", "MORE APPS CACHED");
	}

	@Override
	public void didClickInterstitial(final String location) {
		Log.i("Chartboost", "DID CLICK INTERSTITIAL '" + location + "'");
		if (this.chartBoostAd.listener != null)
			this.chartBoostAd.listener.onAdClick(location);
	}

	@Override
	public void didClickMoreApps() {
		Log.i("Chartboost", "MORE APPS CLICKED");
	}

	/**
	 * Closing is only logged; the listener hears of the interstitial going away through the
	 * dismiss callback instead.
	 */
	@Override
	public void didCloseInterstitial(final String location) {
		Log.i("Chartboost", "INSTERSTITIAL '" + location + "' CLOSED");
	}

	@Override
	public void didCloseMoreApps() {
		Log.i("Chartboost", "MORE APPS CLOSED");
	}

	@Override
	public void didDismissInterstitial(final String location) {
		// Re-caches the same location before notifying, so a fresh load is already requested when
		// the hide callback runs.
		this.chartBoostAd.chartboost.cacheInterstitial(location);
		Log.i("Chartboost", "INTERSTITIAL '" + location + "' DISMISSED");
		if (this.chartBoostAd.listener != null)
			this.chartBoostAd.listener.onAdHide(location);
	}

	@Override
	public void didDismissMoreApps() {
		Log.i("Chartboost", "MORE APPS DISMISSED");
	}

	/**
	 * Forwards the location and then the SDK's impression error as the listener's two varargs.
	 */
	@Override
	public void didFailToLoadInterstitial(final String location,
			final CBError.CBImpressionError error) {
		Log.i("Chartboost", "INTERSTITIAL '" + location + "' REQUEST FAILED");
		if (this.chartBoostAd.listener != null)
			this.chartBoostAd.listener.onAdFailed(location, error);
	}

	@Override
	public void didFailToLoadMoreApps(final CBError.CBImpressionError error) {
		Log.i("Chartboost", "MORE APPS REQUEST FAILED");
	}

	/**
	 * Click-recording failures are neither logged nor forwarded.
	 */
	@Override
	public void didFailToRecordClick(final String location,
			final CBError.CBClickError error) {
	}

	@Override
	public void didShowInterstitial(final String location) {
		Log.i("Chartboost", "INTERSTITIAL '" + location + "' SHOWN");
		if (this.chartBoostAd.listener != null)
			this.chartBoostAd.listener.onAdShow(location);
	}

	@Override
	public void didShowMoreApps() {
		Log.i("Chartboost", "MORE APPS SHOWED");
	}

	/**
	 * Returning true lets any cached interstitial display whenever it is requested.
	 */
	@Override
	public boolean shouldDisplayInterstitial(final String location) {
		Log.i("Chartboost", "SHOULD DISPLAY INTERSTITIAL '" + location + "'?");
		return true;
	}

	@Override
	public boolean shouldDisplayLoadingViewForMoreApps() {
		return true;
	}

	@Override
	public boolean shouldDisplayMoreApps() {
		Log.i("Chartboost", "SHOULD DISPLAY MORE APPS?");
		return true;
	}

	/**
	 * Returning false lets clicks go ahead without waiting for an age-gate confirmation.
	 */
	@Override
	public boolean shouldPauseClickForConfirmation(
			final Chartboost.CBAgeGateConfirmation confirmation) {
		return false;
	}

	@Override
	public boolean shouldRequestInterstitial(final String location) {
		Log.i("Chartboost", "SHOULD REQUEST INSTERSTITIAL '" + location + "'?");
		return true;
	}

	/**
	 * Allows interstitial requests even during the app's first session.
	 */
	@Override
	public boolean shouldRequestInterstitialsInFirstSession() {
		return true;
	}

	@Override
	public boolean shouldRequestMoreApps() {
		return true;
	}
}
