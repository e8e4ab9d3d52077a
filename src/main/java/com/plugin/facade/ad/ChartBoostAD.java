/*
 * Interstitial adapter over the Chartboost SDK's shared instance. init starts a session with the
 * configured app id and signature, and marks the ad loaded only if the instance exists. show
 * displays an interstitial, or forwards a back press on hide, while start and stop pass the
 * activity lifecycle to the SDK.
 */
package com.plugin.facade.ad;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import org.json.JSONObject;

/**
 * Class ChartBoostAD
 * 
 */
public class ChartBoostAD extends AbsAndroidAd {

	Chartboost chartboost;
	
	/**
	 * The delegate is created along with the object, so it exists before init hands it to the SDK.
	 */
	private ChartboostDelegate delegate = new ChartboostAdListener(this);

	@Override
	public void init(Activity activity, JSONObject config, IAdListener listener) {
		super.init(activity, config, listener);
		// Without a shared instance the adapter is not ready, so no show reaches the null reference.
		chartboost = Chartboost.sharedChartboost();
		if (chartboost != null) {
			chartboost.onCreate(activity,
					config.optString("chartboost_appid"),
					config.optString("chartboost_appsignatures"), delegate);
			chartboost.startSession();
		}
		loaded = chartboost != null;
	}

	@Override
	public void show(boolean toShow, IAdListener listener, Object... params) {
		super.show(toShow, listener);
		if (toShow) {
			chartboost.showInterstitial();
		} else {
			chartboost.onBackPressed();
		}
	}

	@Override
	public boolean isReady() {
		return loaded;
	}

	@Override
	public String getName() {
		return "CHARTBOOST";
	}

	@Override
	public void start() {
		if (chartboost != null && activity != null) {
			chartboost.onStart(activity);
		}
		super.start();
	}

	@Override
	public void stop() {
		if (chartboost != null && activity != null) {
			chartboost.onStop(activity);
		}
		super.stop();
	}
}
