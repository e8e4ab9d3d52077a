package com.plugin.facade.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Hands the activity's pause and resume on to UMeng's analytics.
 */
public class UMengHelper {

	public static void onResume(Context context) {
		MobclickAgent.onResume(context);
	}

	/**
	 * Each onResume should be matched by an onPause for the same context.
	 */
	public static void onPause(Context context) {
		MobclickAgent.onPause(context);
	}
}
