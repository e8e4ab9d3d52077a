/*
 * Contract each free-coin source implements: init with activity and config, then show offers,
 * request coins, send events, pause.
 */
package com.plugin.facade.free;

import android.app.Activity;

import org.json.JSONObject;

public interface FreeCoinProvider {
	void init(Activity activity, JSONObject appConfig);

	void showOffers();

	void requestCoins(IFreeResultListener listener);

	void sendEvent(String eventName);

	void pause();
}
