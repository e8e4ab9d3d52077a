/*
 * Builds the start ad on the UI thread from a_r_ad_start, with a_r_ad_image_feature as the image
 * view. Any earlier start-ad timer is cancelled first. When the layout has children, the close
 * button gets StartAdCloseListener and a one-shot StartAdTimeoutCallback is scheduled. Its id is
 * kept in the manager's timerId so the close handler, other ad paths or the timeout itself can
 * cancel it.
 */
package com.plugin.facade.ad;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import com.plugin.facade.Facade;
import com.plugin.facade.df.PluginConfig;
import com.plugin.facade.util.TimerManager;

 class StartAdRunnable implements Runnable {
	final GameAdManager manager;
	final IAdListener listener;

	StartAdRunnable(final GameAdManager manager, final IAdListener listener) {
		super();
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void run() {
		final Resources res = this.manager.activity.getResources();
		final String packageName = this.manager.activity.getPackageName();
		final RelativeLayout adlayout = this.manager.createAdLayout(res
				.getIdentifier("a_r_ad_start", "layout", packageName),
				res.getIdentifier("a_r_ad_image_feature", "id", packageName),
				IAd.AD_POS.GAME_START);
		// Cancelling the old id first means a repeated start ad does not leave its earlier timer
		// pending.
		TimerManager.removeEventListener(this.manager.timerId);
		if (this.manager.hasChildViews(adlayout)) {
			final View.OnClickListener closeListener = new StartAdCloseListener(
					this, adlayout);
			final View closeButton = adlayout
					.findViewById(res.getIdentifier("a_r_ad_close_button", "id",
							packageName));
			closeButton.setOnClickListener(closeListener);
			// The delay comes from the config's feature_time and is 3600 when that key is absent;
			// the returned id overwrites timerId.
			this.manager.timerId = TimerManager.addEventListener(
					new StartAdTimeoutCallback(this, adlayout),
					this.manager.config.optInt("feature_time", 3600),
					TimerManager.ONCE, 1, null);
		} else {
			// No own ad could be prepared: fall back to an AdMob interstitial.
			PluginConfig.setSetting(PluginConfig.SETTING_IDX.START_AD,
					PluginConfig.INTERSTITIAL_MODE.ADMOB);
			Facade.Instance().showAd(IAd.AD_MODE.INTERSTITIAL,
					IAd.AD_POS.GAME_START);
		}

	}

}
