/*
 * Timer callback that, whenever its timer fires, posts a BannerShowRunnable to the UI thread so
 * the banner is shown again at its stored position.
 */
package com.plugin.facade.ad;

import com.plugin.facade.util.ITimerCallback;

 class BannerReloadTimerCallback implements ITimerCallback {

	final BannerAd banner;

	BannerReloadTimerCallback(final BannerAd banner) {
		super();
		this.banner = banner;
	}

	@Override
	public void onTimesUp(final short timerID, final Object userData,
			final int flag) {
		this.banner.activity.runOnUiThread(new BannerShowRunnable(this));
	}

}
