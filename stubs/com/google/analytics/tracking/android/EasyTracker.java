/* Stand-in for Google Analytics' EasyTracker: counts activity starts and stops and hands out the shared Tracker. */
package com.google.analytics.tracking.android;

import android.app.Activity;

public final class EasyTracker {
	private static EasyTracker instance;
	private static Tracker tracker;

	public Activity lastStarted;
	public Activity lastStopped;
	public int startCount;
	public int stopCount;

	private EasyTracker() {
	}

	public static synchronized EasyTracker getInstance() {
		if (instance == null)
			instance = new EasyTracker();
		return instance;
	}

	public static synchronized Tracker getTracker() {
		if (tracker == null)
			tracker = new Tracker();
		return tracker;
	}

	/** Drops the shared EasyTracker and Tracker, for tests. */
	public static synchronized void reset() {
		instance = null;
		tracker = null;
	}

	public void activityStart(Activity activity) {
		lastStarted = activity;
		startCount++;
	}

	public void activityStop(Activity activity) {
		lastStopped = activity;
		stopCount++;
	}
}
