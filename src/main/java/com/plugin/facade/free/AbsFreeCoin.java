/*
 * Base free-coin provider: init stores the activity and config for subclasses, and every other
 * operation does nothing until a subclass overrides it.
 */
package com.plugin.facade.free;

import android.app.Activity;

import org.json.JSONObject;

public class AbsFreeCoin implements FreeCoinProvider {
	protected Activity activity;
	protected JSONObject config;

	@Override
	public void showOffers() {
	}

	@Override
	public void init(Activity activity, JSONObject config) {
		this.activity = activity;
		this.config = config;
	}

	@Override
	public void requestCoins(IFreeResultListener listener) {
	}

	@Override
	public void sendEvent(String eventName) {
	}

	@Override
	public void pause() {
	}

}
