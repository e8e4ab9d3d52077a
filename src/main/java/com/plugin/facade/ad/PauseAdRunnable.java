/*
 * Builds the pause ad on the UI thread from the a_r_ad_continue layout, with a_r_ad_image_view as
 * the image view id, through GameAdManager.createAdLayout. When the result has children, the
 * continue button gets PauseAdContinueListener. showAdView then reveals that button, hides the
 * a_r_ad_waiting view and reports a show. Otherwise PAUSE_AD is switched to the AdMob interstitial
 * mode and an interstitial is requested for GAME_PAUSE.
 */
package com.plugin.facade.ad;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import com.plugin.facade.Facade;
import com.plugin.facade.df.PluginConfig;

class PauseAdRunnable implements Runnable {
	final GameAdManager manager;
	final IAdListener listener;

	PauseAdRunnable(final GameAdManager manager, final IAdListener listener) {
		super();
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void run() {
		final Resources res = this.manager.activity.getResources();
		final String packageName = this.manager.activity.getPackageName();
		final RelativeLayout adlayout = this.manager
				.createAdLayout(res
						.getIdentifier("a_r_ad_continue", "layout", packageName),
						res.getIdentifier("a_r_ad_image_view", "id",
								packageName), IAd.AD_POS.GAME_PAUSE);
		// hasChildViews returns false for a null or empty result, which marks that no own pause ad
		// was prepared.
		if (this.manager.hasChildViews(adlayout)) {

			final View.OnClickListener continueListener = new PauseAdContinueListener(
					this, adlayout);
			final View continueButton = adlayout.findViewById(res
					.getIdentifier("a_r_ad_continue_button", "id", packageName));
			continueButton.setOnClickListener(continueListener);
			// Also replaces the manager's stored listener with this runnable's listener.
			this.manager.showAdView(adlayout, continueButton, res
					.getIdentifier("a_r_ad_waiting", "id", packageName),
					this.listener);

		} else {
			PluginConfig.setSetting(PluginConfig.SETTING_IDX.PAUSE_AD,
					PluginConfig.INTERSTITIAL_MODE.ADMOB);
			Facade.Instance().showAd(IAd.AD_MODE.INTERSTITIAL,
					IAd.AD_POS.GAME_PAUSE);
		}
	}
}
