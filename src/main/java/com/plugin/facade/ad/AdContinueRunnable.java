/*
 * When run, builds the pass-level ad layout from resources found by name, wires its continue
 * button and hands it to the manager to show. If the built layout has no children, it switches the
 * pass-level setting to interstitial and asks the facade for an interstitial ad instead.
 */
package com.plugin.facade.ad;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import com.plugin.facade.Facade;
import com.plugin.facade.df.PluginConfig;

class AdContinueRunnable implements Runnable {
	final IAdListener listener;
	final GameAdManager manager;

	AdContinueRunnable(GameAdManager a_mngr, IAdListener a_iAdlistener) {
		manager = a_mngr;
		listener = a_iAdlistener;
	}

	public void run() {

		Resources r = manager.activity.getResources();
		String pkgName = manager.activity.getPackageName();
		int layoutId = r.getIdentifier("a_r_ad_continue", "layout", pkgName);
		int imageViewId = r.getIdentifier("a_r_ad_image_view", "id", pkgName);

		RelativeLayout layout = manager.createAdLayout(layoutId, imageViewId,
				IAd.AD_POS.GAME_PASSLEVEL);

		// An empty layout means no promotion content was built for this position.
		if (manager.hasChildViews(layout)) {
			View contView = layout.findViewById(r.getIdentifier(
					"a_r_ad_continue_button", "id", pkgName));
			contView.setOnClickListener(new AdContinueClickListener(this,
					layout));

			manager.showAdView(layout, contView,
					r.getIdentifier("a_r_ad_waiting", "id", pkgName), listener);
		} else {
			// No promotion available, fall back to an interstitial ad
			PluginConfig.setSetting(PluginConfig.SETTING_IDX.PASSLEVEL_AD,
					PluginConfig.INTERSTITIAL_MODE.ADMOB);
			Facade.Instance().showAd(IAd.AD_MODE.INTERSTITIAL,
					IAd.AD_POS.GAME_PASSLEVEL);
		}

	}
}
