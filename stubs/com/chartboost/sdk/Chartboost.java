/* Stand-in for the Chartboost SDK's Chartboost class: one shared instance that shows, dismisses and caches interstitials through its delegate. */
package com.chartboost.sdk;

import android.app.Activity;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Chartboost {
	public static final String DEFAULT_LOCATION = "Default";

	/** Age-gate confirmation handed to the delegate. */
	public interface CBAgeGateConfirmation {
	}

	private static Chartboost shared;

	public Activity activity;
	public String appId;
	public String appSignature;
	public ChartboostDelegate delegate;
	/** True once startSession ran. */
	public boolean sessionStarted;
	/** Location of the interstitial on screen, or null. */
	public String showing;
	public final Set<String> cachedLocations = new LinkedHashSet<String>();
	/** Activity between onStart and onStop, or null. */
	public Activity startedActivity;
	public int startCount;
	public int stopCount;
	public int destroyCount;

	private Chartboost() {
	}

	public static synchronized Chartboost sharedChartboost() {
		if (shared == null)
			shared = new Chartboost();
		return shared;
	}

	/** Drops the shared instance, for tests. */
	public static synchronized void reset() {
		shared = null;
	}

	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		this.activity = activity;
		this.appId = appId;
		this.appSignature = appSignature;
		this.delegate = delegate;
	}

	public void startSession() {
		sessionStarted = true;
	}

	public void showInterstitial() {
		String location = DEFAULT_LOCATION;
		if (delegate != null && !delegate.shouldDisplayInterstitial(location))
			return;
		showing = location;
		cachedLocations.remove(location);
		if (delegate != null)
			delegate.didShowInterstitial(location);
	}

	/** Dismisses a showing interstitial and returns true, else returns false. */
	public boolean onBackPressed() {
		String location = showing;
		if (location == null)
			return false;
		showing = null;
		if (delegate != null)
			delegate.didDismissInterstitial(location);
		return true;
	}

	public void cacheInterstitial(String location) {
		cachedLocations.add(location);
		if (delegate != null)
			delegate.didCacheInterstitial(location);
	}

	public void onStart(Activity activity) {
		startedActivity = activity;
		startCount++;
	}

	public void onStop(Activity activity) {
		if (startedActivity == activity)
			startedActivity = null;
		stopCount++;
	}

	public void onDestroy(Activity activity) {
		destroyCount++;
	}
}
