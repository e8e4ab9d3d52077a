/*
 * Turns the server's sales JSON into a centered button on the game screen; a click on it bills the
 * offer through SalesClickListener.
 */
package com.plugin.facade;

import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import org.json.JSONObject;

/**
 * Shows the sales offer {id, bid, title} on the game's screen; a click bills it.
 */
class SalesOfferListener implements IMyCloud.OnDataLoadedListener {

	final Facade facade;

	SalesOfferListener(Facade ref) {
		this.facade = ref;
	}

	public void onFailure(final String message) {
	}

	public void onSuccess(final String message) {
		try {
			JSONObject offer = new JSONObject(message);
			// The overlay layout is created and added once. After that it is kept in the Facade's
			// salesLayout, which init resets to null, and reused.
			if (null == facade.salesLayout) {
				facade.salesLayout = new FrameLayout(Facade.mainActivity);
				Facade.mainActivity.addContentView(facade.salesLayout, new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			}
			// Clearing first makes a new offer replace the previous button instead of stacking on
			// top of it.
			facade.salesLayout.removeAllViews();
			Button button = new Button(Facade.mainActivity);
			button.setText(offer.optString("title"));
			// getInt throws on a missing bid or id. By then the old button is gone, so a bad offer
			// leaves the overlay empty.
			button.setOnClickListener(new SalesClickListener(facade, offer.getInt("bid"), offer.getInt("id")));
			facade.salesLayout.addView(button, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
