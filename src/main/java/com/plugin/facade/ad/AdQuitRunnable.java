/*
 * When run, stops the manager's timer listener and builds the exit ad layout. If the layout has
 * content, it wires the promo, close and rate buttons before the manager shows it. If the layout
 * is empty, it falls back to the manager's exit dialog. The promo button ends the app and the
 * close button dismisses the screen.
 */
package com.plugin.facade.ad;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import com.plugin.facade.util.TimerManager;

class AdQuitRunnable implements Runnable {
	final GameAdManager manager;
	final IAdListener listener;

	AdQuitRunnable(GameAdManager a_mngr, IAdListener a_iAdlistener) {
		manager = a_mngr;
		listener = a_iAdlistener;

	}

	@SuppressLint("NewApi")
	public void run() {
		TimerManager.removeEventListener(manager.timerId);

		Resources r = manager.activity.getResources();
		String pkgName = manager.activity.getPackageName();

		int layoutId = r.getIdentifier("a_r_ad_quit", "layout", pkgName);
		int imageViewId = r.getIdentifier("a_r_ad_image_view", "id", pkgName);

		RelativeLayout layout = manager.createAdLayout(layoutId, imageViewId,
				IAd.AD_POS.GAME_EXIT);

		// An empty layout means no exit promotion could be built.
		if (!manager.hasChildViews(layout)) {
			manager.showExitDialog();
		} else {
			int promoButton = r.getIdentifier("a_r_ad_quit_button", "id",
					pkgName);
			View promo = layout.findViewById(promoButton);
			promo.setOnClickListener(new AdQuitClickListener(this, layout));
            layout.findViewById(
                    r.getIdentifier("a_r_ad_close_button", "id", pkgName))
                    .setOnClickListener(
                            new DismissClickListener(this, layout));

			View rate = layout.findViewById(r.getIdentifier(
					"a_r_ad_rate_button", "id", pkgName));

			// A rate listener is set only when the button has none yet, so an existing handler is
			// kept; hasOnClickListeners needs API 15, which is why NewApi lint is suppressed.
			if (!rate.hasOnClickListeners()) {
				View.OnClickListener rateListener = new RateClickListener(this);
				rate.setOnClickListener(rateListener);
			}

			manager.showAdView(layout, promo,
					r.getIdentifier("a_r_ad_waiting", "id", pkgName), listener);
		}
	}

}
