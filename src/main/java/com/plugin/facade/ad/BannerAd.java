/*
 * Manages a Google publisher banner drawn over the game. init builds the ad view, an overlay
 * RelativeLayout and a FrameLayout holding the banner and a close button, then requests the first
 * load. show attaches these views to the activity window at the chosen corner and toggles
 * visibility, while a repeating TimerManager callback reloads at a configured interval. The
 * position, the timer id and the loaded flag are shared with the timer callbacks, and init must
 * run first; until then rootLayout is null and show returns.
 */
package com.plugin.facade.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.plugin.facade.df.PluginConfig;
import com.plugin.facade.util.PluginUtils;
import com.plugin.facade.util.TimerManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import org.json.JSONObject;

/**
 * Class BannerAd
 * 
 */
public class BannerAd extends AbsAndroidAd {

	PublisherAdView adView;

	/**
	 * Reload timer id, or -1 when none is held; startIntervalTimer registers a timer only while
	 * this is negative.
	 */
	short timerId = -1;
	ImageButton closeButton;
	FrameLayout.LayoutParams closeParams;

	FrameLayout container;
	RelativeLayout rootLayout;
	IAd.AD_POS position = IAd.AD_POS.LEFT_TOP;
	WindowManager.LayoutParams windowParams;

	RelativeLayout.LayoutParams containerParams;

	/**
	 * A null position falls back to MIDDLE_TOP, and the same non-null position keeps the old
	 * params; otherwise fresh WRAP_CONTENT params get that corner's alignment rules, which apply
	 * at the next attachViews.
	 */
	private void applyPosition(IAd.AD_POS pos) {
		if (pos == position && pos != null) {
			// the same position, no need to update
		} else {
			position = pos == null ? IAd.AD_POS.MIDDLE_TOP : pos;
			containerParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			switch (position) {
			// Positions without their own case align top-left.
			default:
			case LEFT_TOP:
				containerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				containerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				break;

			case LEFT_MIDDLE:
				containerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				containerParams.addRule(RelativeLayout.CENTER_VERTICAL);
				break;

			case LEFT_BOTTOM:
				containerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				break;

			case MIDDLE_TOP:
				containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				containerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				break;

			case MIDDLE_MIDDLE:
				containerParams
						.addRule(RelativeLayout.CENTER_IN_PARENT);
				break;

			case MIDDLE_BOTTOM:
				containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				break;

			case RIGHT_TOP:
				containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				containerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				break;

			case RIGHT_MIDDLE:
				containerParams.addRule(RelativeLayout.CENTER_VERTICAL);
				containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				break;

			case RIGHT_BOTTOM:
				containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				break;
			}
		}
	}

	/**
	 * Each view is removed before it is re-added, because Android rejects adding a view that
	 * already has a parent; re-adding also applies the current params. Any exception is printed
	 * and the attach stops there.
	 */
	private void attachViews() {
		if (activity != null) {
			try {
				if (rootLayout.getParent() == null)
					activity.getWindow().addContentView(rootLayout,
							windowParams);
				if (container.getParent() != null)
					rootLayout.removeView(container);
				rootLayout.addView(container, containerParams);
				if (adView.getParent() != null)
					container.removeView(adView);
				container.addView(adView);
				if (closeButton.getParent() != null)
					container.removeView(closeButton);
				container.addView(closeButton, closeParams);
				updateCloseVisibility();
				rootLayout.bringToFront();
				rootLayout.bringChildToFront(container);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * start load timer
	 */
	final void startLoadTimer() {
		// Acts when the banner is not yet loaded or no reload timer is held. It swaps any reload
		// timer for a one-shot 500 ms BannerShowTimerCallback, marks the banner loaded, and sets
		// timerId to -1 so the next show registers a new reload timer.
		if (!loaded || timerId < 0) {
			synchronized (this) {
				if (timerId >= 0)
					TimerManager.removeEventListener(timerId);
				TimerManager.addEventListener(new BannerShowTimerCallback(this),
						500, TimerManager.ONCE, 0, null);
				loaded = true;
				timerId = -1;
			}
		}
	}

	private void updateCloseVisibility() {
		// An admob_close above 0 shows the button; the default of 0 makes it INVISIBLE, which
		// still keeps its layout space.
		if (closeButton != null && loaded) {
			closeButton
					.setVisibility(config.optInt("admob_close", 0) <= 0 ? View.INVISIBLE
							: View.VISIBLE);
		}
	}

	/**
	 * Create close button of the banner.
	 */
	@SuppressLint("NewApi")
	private void createCloseButton() {
		// The button is built once per instance; if the asset fails to open, the trace is printed
		// and the button has no image and no click listener.
		if (closeButton == null) {
			closeButton = new ImageButton(activity);
			try {

				InputStream in = activity.getAssets().open("raw/a_r_adclose.png");
				BitmapDrawable d = new BitmapDrawable(activity.getResources(), in);
				in.close();
				closeButton.setBackgroundDrawable(d);
				closeParams = new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				closeParams.gravity = Gravity.RIGHT;
				closeButton.setOnClickListener(new BannerClickListener(this));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Start the interval timer of the Admob.
	 */
	private void startIntervalTimer() {
		// Registers only once the banner is loaded and no timer is held, so repeated shows reuse
		// the held timer. It repeats every admob_interval ms, 60000 by default; a value of 30000
		// reloads twice a minute. If no corner was applied yet, the BANNER setting supplies one.
		if (loaded) {
			if (timerId < 0) {
				if (containerParams == null)
					applyPosition(IAd.AD_POS.valueOf(PluginConfig
							.getSetting(PluginConfig.SETTING_IDX.BANNER)));

				if (timerId >= 0)
					TimerManager.removeEventListener(timerId);
				timerId = TimerManager.addEventListener(
						new BannerReloadTimerCallback(this), config.optInt(
								"admob_interval", 60000), TimerManager.REPEAT,
						1, null);
			}
		}
	}

	/**
	 * initialize the admob.
	 */
	@Override
	public void init(Activity activity, JSONObject config, IAdListener listener) {
		super.init(activity, config, listener);

		// Skips setup once loaded or when offline, leaving rootLayout null, so show does nothing.
		if (loaded || !PluginUtils.isNetworkAvailable(activity))
			return;

		TimerManager.Init(activity);

		if (adView != null)
			adView.destroy();

		// Create the ad view
		adView = new PublisherAdView(activity);
		adView.setAdUnitId(config.optString("admob_id", "a1521d9c5615074"));
		adView.setAdSizes(AdSize.BANNER);
		// With admob_smart above 0, which is the default, each init picks BANNER or SMART_BANNER
		// with even odds: nextInt(100) giving 37 keeps BANNER, and 72 gives SMART_BANNER.
		if (config.optInt("admob_smart", 1) > 0) {
			if (new Random().nextInt(100) < 50)
				adView.setAdSizes(AdSize.BANNER);
			else
				adView.setAdSizes(AdSize.SMART_BANNER);
		}

		adView.setAdListener(new AdMobBannerListener(this, listener, activity,
				config));

		rootLayout = new RelativeLayout(activity.getApplicationContext());

		windowParams = new WindowManager.LayoutParams();

		container = new FrameLayout(activity);
		// Clearing position makes applyPosition rebuild containerParams even when the saved corner
		// is unchanged.
		IAd.AD_POS pos = position;
		position = null;
		applyPosition(pos);
		createCloseButton();

		PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
		adView.loadAd(builder.build());
	}

	public void showAtPosition(boolean toShow, IAdListener listener,
			IAd.AD_POS position) {
		applyPosition(position);
		show(toShow, listener);
	}

	@Override
	public void show(boolean toShow, IAdListener listener, Object... params) {
		if(rootLayout==null)return;
		super.show(toShow, listener);
		startIntervalTimer();
		PluginUtils.println("Show Banner Ad = " + toShow + " , isLoaded = "
				+ loaded);
		// Views are attached only when showing a loaded banner; a hide, or a show before the first
		// load, just makes the overlay invisible and reports onAdHide.
		if (toShow && loaded) {
			attachViews();
			rootLayout.setVisibility(View.VISIBLE);
			if (listener != null)
				listener.onAdShow();
		} else {
			rootLayout.setVisibility(View.INVISIBLE);
			if (listener != null)
				listener.onAdHide();
		}
	}

	/**
	 * Reports ready whatever the load state, because show does its own check of loaded.
	 */
	@Override
	public final boolean isReady() {
		return true;
	}

	@Override
	public void reset() {
		if (adView != null)
			adView.destroy();
		super.reset();
	}

	@Override
	public void pause() {
		if (adView != null) {
			adView.pause();
		}
		super.pause();
	}

	@Override
	public void resume() {
		if (adView != null) {
			adView.resume();
		}
		// A BANNER setting above 0 shows the banner again at that corner with the stored listener;
		// 0 leaves it as it is.
		int pos = PluginConfig.getSetting(PluginConfig.SETTING_IDX.BANNER);
		if (pos > 0) {
			showAtPosition(true, listener, IAd.AD_POS.valueOf(pos));
		}
	}
	
	/**
	 * Hides the overlay and drops the reload timer, resetting timerId so that the next show starts
	 * a new one.
	 */
	public void hideBanner(){
		this.showAd(false);
		if (timerId >= 0) {
			TimerManager.removeEventListener(timerId);
		}
		timerId = -1;
	}
}
