/*
 * Singleton that shows the plugin's own game ads and the exit dialog. show wraps the caller's
 * listener in MyAdTrackingListener and picks a helper by position, while showStartAd wraps it in
 * MyAdDelegateListener and goes to the start-ad helper. The helpers store the wrapped listener and
 * post a runnable to the activity's UI thread; those runnables call back into createAdLayout,
 * hasChildViews and showAdView. The field timerId is shared with the start-ad runnable and its
 * close and timeout handlers, so any of them can cancel the pending start-ad timer.
 */
package com.plugin.facade.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.plugin.facade.Facade;
import com.plugin.facade.SOMaster;
import com.plugin.facade.df.PluginConfig;
import com.plugin.facade.util.TimerManager;

import org.json.JSONObject;

public class GameAdManager extends AbsAndroidAd {
	/**
	 * Created lazily by getInstance and kept for the life of the process.
	 */
	private static GameAdManager instance = null;
	/**
	 * Id of the pending start-ad timeout, -1 until StartAdRunnable schedules one. The pause,
	 * pass-level and custom paths cancel it before posting their runnable.
	 */
	short timerId = -1;

	private GameAdManager() {
	}

	// Shows the button, hides the waiting view and reports the ad as shown.
	void showAdView(final RelativeLayout layout,
			final View closeButton, final int waitingViewId,
			final IAdListener listener) {
		// Replaces the manager-wide listener, so later callbacks that read this.listener also
		// reach this one.
		this.listener = listener;
		final View waitingView = layout.findViewById(waitingViewId);
		closeButton.setVisibility(View.VISIBLE);
		waitingView.setVisibility(View.GONE);
		if (listener != null)
			listener.onAdShow();
	}

	/**
	 * Returns true only for a non-null layout with at least one child; each runnable treats false
	 * as a failed preparation and falls back to an interstitial.
	 */
	boolean hasChildViews(final RelativeLayout layout) {
		return layout != null && layout.getChildCount() > 0;
	}

	/**
	 * Returns early, with no callback, if there is no activity or if START_AD is zero or below;
	 * the other helpers gate on their own settings the same way.
	 */
	private void showStartAdLayout(final IAdListener listener) {
		if (this.activity == null)
			return;
		if (PluginConfig.getSetting(PluginConfig.SETTING_IDX.START_AD) <= 0)
			return;
		this.listener = listener;
		this.activity.runOnUiThread(new StartAdRunnable(this, listener));
	}

	private void showCustomAd(final IAdListener listener) {
		if (this.activity == null)
			return;
		if (PluginConfig.getSetting(PluginConfig.SETTING_IDX.CUSTOM_AD) <= 0)
			return;
		// Cancels any pending start-ad timeout before the custom ad is built.
		TimerManager.removeEventListener(this.timerId);
		this.listener = listener;
		this.activity.runOnUiThread(new CustomAdRunnable(this, listener));
	}

	private void showPauseAd(final IAdListener listener) {
		if (this.activity == null)
			return;
		if (PluginConfig.getSetting(PluginConfig.SETTING_IDX.PAUSE_AD) <= 0)
			return;
		this.listener = listener;
		TimerManager.removeEventListener(this.timerId);
		this.activity.runOnUiThread(new PauseAdRunnable(this, listener));
	}

	private void showPassLevelAd(final IAdListener listener) {
		if (this.activity == null)
			return;
		if (PluginConfig.getSetting(PluginConfig.SETTING_IDX.PASSLEVEL_AD) <= 0)
			return;
		this.listener = listener;
		TimerManager.removeEventListener(this.timerId);
		this.activity.runOnUiThread(new AdContinueRunnable(this, listener));
	}

	/**
	 * Creates the instance on the first call; every later call returns that same object.
	 */
	public static GameAdManager getInstance() {
		if (instance == null)
			instance = new GameAdManager();
		return instance;
	}

	/**
	 * Derives the orientation from the default display's size, not from the configuration. For
	 * example, 1280x720 gives landscape, 720x1280 gives portrait and equal sides give square.
	 */
	int getScreenOrientation(final Activity activity) {
		int orientation;
		final Display display = activity.getWindowManager().getDefaultDisplay();
		if (display.getWidth() == display.getHeight())
			orientation = Configuration.ORIENTATION_SQUARE;
		else if (display.getWidth() < display.getHeight())
			orientation = Configuration.ORIENTATION_PORTRAIT;
		else
			orientation = Configuration.ORIENTATION_LANDSCAPE;
		return orientation;
	}

	/**
	 * Inflates resID with no parent, cast to FrameLayout. It then hands that view, the image view
	 * id, adPos.getPos(), the screen orientation and Facade.class to SOMaster.invoke under
	 * "prepare", and casts the result to RelativeLayout. Callers check the result with
	 * hasChildViews.
	 */
	RelativeLayout createAdLayout(final int resID, final int adImageViewID,
			final IAd.AD_POS adPos) {
		final FrameLayout frameLayout = (FrameLayout) this.activity
				.getLayoutInflater().inflate(resID, null);
		final RelativeLayout adLayout = (RelativeLayout) SOMaster.invoke(
				this.activity,
				"prepare",
				new Class[] { Context.class, FrameLayout.class, int.class,
						int.class, int.class, Class.class }, new Object[] {
						this.activity, frameLayout, adImageViewID,
						adPos.getPos(), getScreenOrientation(this.activity),
						Facade.class });

		// Reports a show to the stored listener before any caller has checked whether the layout
		// has children.
		if (this.listener != null)
			this.listener.onAdShow();
		return adLayout;
	}

	/**
	 * Runs the base initialisation, then initialises TimerManager with the same activity; the
	 * start-ad timer calls depend on this.
	 */
	@Override
	public void init(final Activity activity, final JSONObject config,
			final IAdListener listener) {
		super.init(activity, config, listener);
		TimerManager.Init(activity);
	}

	/**
	 * Unlike the other helpers, it checks neither the activity nor any setting before posting
	 * AdQuitRunnable.
	 */
	public void showExitAd(final IAdListener listener) {
		this.listener = listener;
		this.activity.runOnUiThread(new AdQuitRunnable(this, listener));
	}

	/**
	 * Does nothing when show is false. Otherwise the first vararg, if present, is cast to
	 * IAd.AD_POS without a check, and with no varargs the position is GAME_START. For example,
	 * show(true, l, GAME_PAUSE) reaches showPauseAd with a tracking wrapper around l.
	 */
	@Override
	public void show(final boolean show, final IAdListener listener,
			final Object... args) {
		if (!show)
			return;
		IAd.AD_POS adPos;
		if (args.length > 0)
			adPos = (IAd.AD_POS) args[0];
		else
			adPos = IAd.AD_POS.GAME_START;

		// Whichever helper runs, events are recorded as MYAD_* under adPos before they reach the
		// caller's listener.
		final IAdListener trackingListener = new MyAdTrackingListener(this,
				adPos, listener);
		try {
			switch (adPos) {
			case GAME_PAUSE:
				showPauseAd(trackingListener);
				break;
			case GAME_PASSLEVEL:
				showPassLevelAd(trackingListener);
				break;
			case GAME_CUSTOM:
				showCustomAd(trackingListener);
				break;
			case GAME_EXIT:
				showExitAd(trackingListener);
				break;
			default:
				showCustomAd(trackingListener);
				break;
			}
		} catch (final Exception e) {
			// Exceptions thrown while dispatching are printed and not rethrown, so the caller gets
			// no signal of them.
			e.printStackTrace();
		}
	}

	/**
	 * Start ads take a separate entry point and bypass show, which would map GAME_START to the
	 * custom ad.
	 */
	public void showStartAd(final boolean show, final IAdListener listener,
			final Object... args) {
		if (!show)
			return;
		IAd.AD_POS adPos;
		if (args.length > 0)
			adPos = (IAd.AD_POS) args[0];
		else
			adPos = IAd.AD_POS.GAME_START;
		// This delegate wrapper records the same MYAD_* events as the tracking wrapper that show
		// uses.
		final IAdListener delegateListener = new MyAdDelegateListener(this,
				adPos, listener);
		try {
			showStartAdLayout(delegateListener);
		} catch (final Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Chooses the labels by whether the language code starts with "zh", ignoring case. The two
	 * branches also attach different listener pairs to the positive and negative buttons.
	 */
	public void showExitDialog() {
		final AlertDialog.Builder exitDialog = new AlertDialog.Builder(this.activity);
		if (Facade.getLangCode().toLowerCase().startsWith("zh")) {
			exitDialog.setTitle("退出").setMessage("您确认退出吗?")
					.setPositiveButton("确定", new FinishAppListener(this))
					.setNegativeButton("取消", new DismissDialogListener(this))
					.show();
		} else {
			exitDialog.setTitle("EXIT").setMessage("Are you sure to exit?")
					.setPositiveButton("YES", new ExitConfirmListener(this))
					.setNegativeButton("CANCEL", new DialogAdHideListener(this))
					.show();
		}
	}

}
