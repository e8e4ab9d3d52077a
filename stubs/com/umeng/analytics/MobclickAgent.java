/* Stand-in for UMeng's MobclickAgent: counts the session resumes and pauses it is told about. */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
	public static int resumeCount;
	public static int pauseCount;
	public static Context lastContext;

	private MobclickAgent() {
	}

	public static synchronized void onResume(Context context) {
		lastContext = context;
		resumeCount++;
	}

	public static synchronized void onPause(Context context) {
		lastContext = context;
		pauseCount++;
	}

	/** Zeroes the counts, for tests. */
	public static synchronized void reset() {
		resumeCount = 0;
		pauseCount = 0;
		lastContext = null;
	}
}
