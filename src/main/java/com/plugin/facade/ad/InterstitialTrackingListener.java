/*
 * Wraps a listener for an InterstitialAd shown at one position. Click, fail and show each record
 * an event under the position's name before passing the same varargs on. The event is named after
 * the adapter at adIndex plus _CLICK, _FAILED or _SHOW, with value 0. Hide is forwarded without
 * tracking.
 */
package com.plugin.facade.ad;

import com.plugin.facade.Facade;

 class InterstitialTrackingListener implements IAdListener {

	final InterstitialAd ad;
	final IAd.AD_POS pos;
	final IAdListener listener;

	InterstitialTrackingListener(final InterstitialAd ad,
			final IAd.AD_POS pos, final IAdListener listener) {
		super();
		this.ad = ad;
		this.pos = pos;
		this.listener = listener;
	}

	@Override
	public void onAdClick(final Object... args) {
		// The adapter is looked up by adIndex when each callback fires, not when the wrapper is
		// built.
		Facade.Instance().trackEvent(
				this.pos.toString(),
				this.ad.adapters[this.ad.adIndex].getName() + "_CLICK",
				0L);
		if (this.listener != null)
			this.listener.onAdClick(args);
	}

	@Override
	public void onAdFailed(final Object... args) {
		Facade.Instance().trackEvent(
				this.pos.toString(),
				this.ad.adapters[this.ad.adIndex].getName() + "_FAILED",
				0L);
		if (this.listener != null)
			this.listener.onAdFailed(args);
	}

	@Override
	public void onAdHide(final Object... args) {
		if (this.listener != null)
			this.listener.onAdHide(args);
	}

	@Override
	public void onAdShow(final Object... args) {
		Facade.Instance().trackEvent(
				this.pos.toString(),
				this.ad.adapters[this.ad.adIndex].getName() + "_SHOW",
				0L);
		if (this.listener != null)
			this.listener.onAdShow(args);
	}

}
