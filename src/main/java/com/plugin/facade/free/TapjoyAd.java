/*
 * Free-coin provider backed by Tapjoy. Every operation goes through ensureConnected, which returns
 * null while no connect instance exists. Once connected, TapjoyConnectCallback calls
 * registerNotifiers. requestCoins fetches the point total, which TapjoyPointsCallback reports and
 * then spends. This object also serves as the callback for events sent by sendEvent.
 */
package com.plugin.facade.free;

import android.app.Activity;
import android.util.Log;

import com.plugin.facade.Facade;
import com.tapjoy.TJError;
import com.tapjoy.TJEvent;
import com.tapjoy.TJEventCallback;
import com.tapjoy.TJEventRequest;
import com.tapjoy.TapjoyConnect;

import java.util.Hashtable;

import org.json.JSONObject;

public class TapjoyAd extends AbsFreeCoin implements TJEventCallback {
	private TapjoyConnect connect;
	private Hashtable<String, String> params = new Hashtable<String, String>();

	private TapjoyConnect ensureConnected() {
		// The assignment caches the instance in connect. When it is null, a connect request is
		// started, but this call still returns null, so callers skip their work until a later call
		// finds an instance.
		if (null == (connect = TapjoyConnect.getTapjoyConnectInstance())) {
			// If tapjoy didn't inited, do init
			TapjoyConnect.requestTapjoyConnect(activity,
					config.optString("tapjoy_appid"),
					config.optString("tapjoy_secretkey"), params,
					new TapjoyConnectCallback(this));
		}

		return connect;
	}

	/**
	 * show the offer wall.
	 */
	@Override
	public void showOffers() {
		if (null == (connect = ensureConnected())) {
			return;
		}

		connect.showOffers();

		Facade.Instance().trackEvent("FREE_COIN", "TAPJOY_SHOW", 0l);
	}

	public void spendPoints(int pointstospend) {
		if (null == (connect = ensureConnected())) {
			return;
		}

		connect.spendTapPoints(pointstospend, new TapjoySpendCallback(this));
	}

	@Override
	public void init(Activity activity, JSONObject config) {
		super.init(activity, config);

		// params must be filled before ensureConnected, because they are passed with the first
		// connect request.
		params.put("enable_logging", "true");

		ensureConnected();
	}

	@Override
	public void requestCoins(IFreeResultListener listener) {
		if (null == (connect = ensureConnected())) {
			return;
		}

		fetchPoints(listener);

		// this command will make the display ads auto refresh
		connect.enableDisplayAdAutoRefresh(true);
		// requestCoins also resumes the session, mirroring pause, which turns auto refresh off and
		// calls appPause.
		connect.appResume();
	}

	@Override
	public void sendEvent(String eventName) {
		Log.w("TapjoyAd", "Sending event : \neventName: " + eventName);

		// Each call builds a new TJEvent with this object as its callback, so its results arrive
		// in the event callback methods below.
		TJEvent event = new TJEvent(activity, eventName, this);
		event.send();
	}

	@Override
	public void pause() {
		if (null == (connect = ensureConnected())) {
			return;
		}

		connect.enableDisplayAdAutoRefresh(false);
		connect.appPause();
	}

	/**
	 * get point from tapjoy server
	 */
	public void fetchPoints(IFreeResultListener listener) {
		if (null == (connect = ensureConnected())) {
			return;
		}

		// Without a listener no point query is made, since there would be nothing to pass the
		// total to.
		if (listener != null) {
			connect.getTapPoints(new TapjoyPointsCallback(this, listener));
		}
	}

	public void registerNotifiers() {

		if (null == (connect = ensureConnected())) {
			return;
		}

		// Called from TapjoyConnectCallback after a successful connect; both notifiers only write
		// log messages.
		connect.setEarnedPointsNotifier(new TapjoyEarnedPointsCallback(this));
		connect.setTapjoyViewNotifier(new TapjoyViewCallback(this));

	}

	@Override
	public void contentDidDisappear(TJEvent event) {
		Log.w("TapjoyAd", "Content did disappear \n" + "eventName: "
				+ event.getName());
	}

	@Override
	public void contentDidShow(TJEvent event) {
		Log.w("TapjoyAd", "Content did show \n" + "eventName: "
				+ event.getName());
	}

	@Override
	public void contentIsReady(TJEvent event, int numOfContents) {
		// ignore event
	}

	public void onConnectFailed() {
		Log.e("TapjoyAd", "Tapjoy connect call failed.");
	}

	@Override
	public void didRequestAction(TJEvent event, TJEventRequest request) {
		Log.w("TapjoyAd", "Should intiate action of type " + request.type
				+ " with identifier " + request.identifier + " "
				+ request.quantity);

		// The requested action is only logged; the request's callback, if present, is marked
		// completed right away.
		if (request.callback != null) {
			request.callback.completed();
		}
	}

	@Override
	public void sendEventCompleted(TJEvent event, boolean success) {
		Log.w("TapjoyAd", "Send event completed \n" + "eventName: "
				+ event.getName() + "\n" + "contentAvailable: " + success);
	}

	@Override
	public void sendEventFail(TJEvent event, TJError error) {
		Log.e("TapjoyAd",
				"Send event failed [eventId: "
						+ event.getName()
						+ "] error: "
						+ String.format("%s: %s", error.code,
								error.message));
	}
}
