/*
 * Shows the banner on the UI thread at the banner's current position field, reusing the banner's
 * own listener.
 */
package com.plugin.facade.ad;

class BannerShowRunnable implements Runnable {

	final BannerReloadTimerCallback outer;

	BannerShowRunnable(final BannerReloadTimerCallback outer) {
		super();
		this.outer = outer;
	}

	@Override
	public void run() {
		this.outer.banner.show(true, this.outer.banner.listener,
				this.outer.banner.position);
	}

}
