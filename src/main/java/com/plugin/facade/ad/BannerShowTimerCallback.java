/*
 * When its timer fires, makes the banner's close button visible if the config's admob_close is
 * nonzero (absent counts as 0), then shows the banner at the position held in the BANNER setting.
 */
package com.plugin.facade.ad;

import android.view.View;

import com.plugin.facade.df.PluginConfig;
import com.plugin.facade.util.ITimerCallback;

class BannerShowTimerCallback implements ITimerCallback {

	final BannerAd banner;

	BannerShowTimerCallback(final BannerAd banner) {
		super();
		this.banner = banner;
	}

	@Override
	public void onTimesUp(final short timerID, final Object userData,
			final int flag) {
		if (this.banner.config.optInt("admob_close", 0) != 0)
			this.banner.closeButton.setVisibility(View.VISIBLE);
		// A setting of zero or below leaves the banner as it is; a positive value is turned into a
		// position by AD_POS.valueOf.
		int idx = PluginConfig.getSetting(PluginConfig.SETTING_IDX.BANNER);
		if (idx > 0)
			this.banner.show(true, this.banner.listener,
					IAd.AD_POS.valueOf(idx));
	}

}
