/*
 * Decides how to serve a full-screen ad at a game moment. showForPosition reads that position's
 * mode setting and then either handles the mode directly (house ads, web view, dialog, front page)
 * or picks an adapter slot and shows it. Slots 0 and 2 hold the same AdmobAd and slot 1 holds a
 * ChartBoostAD; init builds them, and it must run before any show. The lifecycle hooks forward
 * only to Chartboost.
 */
package com.plugin.facade.ad;

import android.app.Activity;
import android.content.Intent;

import com.plugin.facade.Facade;
import com.plugin.facade.FrontPageState;
import com.plugin.facade.df.PluginConfig;
import com.plugin.facade.util.PluginUtils;

import java.util.Random;

import org.json.JSONObject;

/**
 * Class InterstitialAd
 * 
 */
public class InterstitialAd extends AbsAndroidAd {

	AdProvider[] adapters = null;
	int adIndex = 0;

	@Override
	public void init(Activity activity, JSONObject config, IAdListener listener) {
		super.init(activity, config, listener);
		// When init runs again, the previous adapters are reset before they are replaced.
		if (isReady())
			reset();
		adapters = new AdProvider[3];
		adapters[0] = new AdmobAd();
		adapters[0].init(activity, config, listener);
		adapters[1] = new ChartBoostAD();
		adapters[1].init(activity, config, listener);
		// Slot 2 reuses the Admob adapter, so a random pick lands on Admob about two times in
		// three.
		adapters[2] = adapters[0];
		start();
	}

	public void showForPosition(boolean toShow, IAdListener listener,
			IAd.AD_POS pos) {
		PluginConfig.INTERSTITIAL_MODE mode;
		// Each game position reads its own setting, and any position not listed uses START_AD.
		switch (pos) {
		case GAME_START:
			mode = PluginConfig.INTERSTITIAL_MODE.valueOf(PluginConfig
					.getSetting(PluginConfig.SETTING_IDX.START_AD));
			break;
		case GAME_PAUSE:
			mode = PluginConfig.INTERSTITIAL_MODE.valueOf(PluginConfig
					.getSetting(PluginConfig.SETTING_IDX.PAUSE_AD));
			break;
		case GAME_PASSLEVEL:
			mode = PluginConfig.INTERSTITIAL_MODE.valueOf(PluginConfig
					.getSetting(PluginConfig.SETTING_IDX.PASSLEVEL_AD));
			break;
		case GAME_CUSTOM:
			mode = PluginConfig.INTERSTITIAL_MODE.valueOf(PluginConfig
					.getSetting(PluginConfig.SETTING_IDX.CUSTOM_AD));
			break;
		default:
			mode = PluginConfig.INTERSTITIAL_MODE.valueOf(PluginConfig
					.getSetting(PluginConfig.SETTING_IDX.START_AD));
			break;
		}

		switch (mode) {
		case DISABLE:
			return;
		case MY:
			GameAdManager.getInstance().show(true, listener, pos);
			return;
		case MYAD_FULL:
			GameAdManager.getInstance().showStartAd(true, listener, pos);
			return;
		case ADMOB:
		case CHARTBOOST:
			// Maps the mode number onto an adapter slot counted from ADMOB, with anything past the
			// last slot wrapping to 0.
			adIndex = mode.getMode() - PluginConfig.INTERSTITIAL_MODE.ADMOB.getMode();
			adIndex = adIndex >= adapters.length ? 0 : adIndex;
			break;
		case WEBVIEW:
			Facade.Instance().showInWebView(PluginConfig.HLAD_URL);
			Facade.Instance().trackEvent(pos.toString(), PluginConfig.HLAD_URL,
					0l);
			return;
		case MESSAGEBOX:
			// The dialog is posted to the UI thread through the activity; with no activity nothing
			// is shown.
			if (activity != null)
				activity.runOnUiThread(new MoreAppsDialog(this, listener));
			return;
		case HL_FRONT:
			if (activity != null) {
				// Opens FrontPageState with request code 1, so its result returns to the
				// activity's onActivityResult.
				activity.startActivityForResult(
						new Intent(activity, FrontPageState.class),
						1
				);
			}
			return;
		default:
			// Picks slot 0 to 2 at random.
			adIndex = new Random(System.currentTimeMillis())
					.nextInt(100000) % adapters.length;
			break;
		}
		// Falls back to Admob when the chosen adapter is not ready.
		if (!adapters[adIndex].isReady())
			adIndex = 0;
		// The caller's listener is wrapped, together with the position, in
		// InterstitialTrackingListener before the chosen slot is shown.
		show(toShow, new InterstitialTrackingListener(this, pos, listener));
	}

	@Override
	public void show(boolean toShow, IAdListener listener,
			Object... params) {
		// Forwards to the slot chosen last; adIndex persists between calls, so a direct show
		// reuses the previous choice.
		super.show(toShow, listener);
		adapters[adIndex].show(toShow, listener);
	}

	@Override
	public boolean isReady() {
		// Ready once init has built the adapter array.
		return adapters != null;
	}

	/**
	 * Resets each slot in turn; because slot 2 is the same object as slot 0, that Admob adapter is
	 * reset twice.
	 */
	@Override
	public void reset() {
		if (adapters != null && adapters.length > 0) {
			for (int i = 0; i < adapters.length; i++) {
				adapters[i].reset();
			}
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {

	}

	/**
	 * Forwards the activity start only to Chartboost, through slot 1's SDK instance when it
	 * exists.
	 */
	@Override
	public void start() {
		PluginUtils.println("Interstitial start");
		ChartBoostAD ad = (ChartBoostAD) adapters[1];
		if (ad != null && ad.chartboost != null) {
			ad.chartboost.onStart(activity);
		}
	}

	@Override
	public void stop() {
		PluginUtils.println("Interstitial stop");
		ChartBoostAD ad = (ChartBoostAD) adapters[1];
		if (ad != null && ad.chartboost != null) {
			ad.chartboost.onStop(activity);
		}
	}

	/**
	 * Tells Chartboost to destroy itself, using the stored activity, when its SDK instance exists.
	 */
	@Override
	public void destroy() {
		PluginUtils.println("Interstitial destroy");
		ChartBoostAD ad = (ChartBoostAD) adapters[1];
		if (ad != null && ad.chartboost != null) {
			ad.chartboost.onDestroy(activity);
		}
	}

}
