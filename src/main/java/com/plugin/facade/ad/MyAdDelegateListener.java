/*
 * Listener wrapper for the start ads that GameAdManager.showStartAd shows. Click, fail and show
 * record MYAD_CLICK, MYAD_FAILED or MYAD_SHOW with value 0 under the position's name, then forward
 * the same varargs to the wrapped listener when it is not null. Hide is forwarded without any
 * tracking.
 */
package com.plugin.facade.ad;

import com.plugin.facade.Facade;

class MyAdDelegateListener implements IAdListener {

	final GameAdManager manager;

	final IAd.AD_POS pos;

	final IAdListener listener;

	MyAdDelegateListener(final GameAdManager gameAdManager,
			final IAd.AD_POS pos, final IAdListener listener) {
		super();
		this.manager = gameAdManager;
		this.pos = pos;
		this.listener = listener;
	}

	@Override
	public void onAdClick(final Object... args) {
		Facade.Instance().trackEvent(this.pos.toString(), "MYAD_CLICK",
				0L);
		if (this.listener != null)
			this.listener.onAdClick(args);
	}

	@Override
	public void onAdFailed(final Object... args) {
		Facade.Instance().trackEvent(this.pos.toString(), "MYAD_FAILED",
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
		Facade.Instance()
				.trackEvent(this.pos.toString(), "MYAD_SHOW", 0L);
		if (this.listener != null)
			this.listener.onAdShow(args);
	}

}
