/*
 * Runs on the UI thread and hides the banner through show(false, ...), passing the banner's own
 * listener.
 */
package com.plugin.facade.ad;

class BannerHideRunnable implements Runnable {

	final BannerClickListener outer;

	BannerHideRunnable(final BannerClickListener outer) {
		super();
		this.outer = outer;
	}

	@Override
	public void run() {
		this.outer.banner.show(false, this.outer.banner.listener);
	}

}
