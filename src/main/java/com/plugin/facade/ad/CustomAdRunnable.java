/*
 * Builds the custom ad on the UI thread by having GameAdManager.createAdLayout inflate the
 * a_r_ad_custom layout, with a_r_ad_image_view as the image view id. If the prepared layout has
 * children, its close button is wired to CustomAdCloseListener. Otherwise the CUSTOM_AD setting is
 * switched to the AdMob interstitial mode and the Facade is asked for an interstitial at
 * GAME_CUSTOM.
 */
package com.plugin.facade.ad;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import com.plugin.facade.Facade;
import com.plugin.facade.df.PluginConfig;

 class CustomAdRunnable implements Runnable {

	final GameAdManager manager;
	final IAdListener listener;

	CustomAdRunnable(final GameAdManager manager, final IAdListener listener) {
		super();
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void run() {
		final Resources res = this.manager.activity.getResources();
		final String packageName = this.manager.activity.getPackageName();
		final RelativeLayout adlayout = this.manager.createAdLayout(res
				.getIdentifier("a_r_ad_custom", "layout", packageName), res
				.getIdentifier("a_r_ad_image_view", "id", packageName),
				IAd.AD_POS.GAME_CUSTOM);
		// A null or childless layout means no own ad could be prepared, so the else branch falls
		// back to an interstitial.
		if (this.manager.hasChildViews(adlayout)) {
			final View.OnClickListener closeListener = new CustomAdCloseListener(
					this, adlayout);
			final View closeButton = adlayout
					.findViewById(res.getIdentifier("a_r_ad_close_button", "id",
							packageName));
			closeButton.setOnClickListener(closeListener);
		} else {
			PluginConfig.setSetting(PluginConfig.SETTING_IDX.CUSTOM_AD,
					PluginConfig.INTERSTITIAL_MODE.ADMOB);
			Facade.Instance().showAd(IAd.AD_MODE.INTERSTITIAL,
					IAd.AD_POS.GAME_CUSTOM);
		}
	}

}
