/* Stand-in for the SponsorPay SDK's SponsorPay class: start() keeps the app credentials. */
package com.sponsorpay.sdk.android;

import android.app.Activity;

public final class SponsorPay {
	public static boolean started;
	public static String appId;
	public static String userId;
	public static String securityToken;
	public static Activity activity;

	private SponsorPay() {
	}

	public static synchronized void start(String appId, String userId, String securityToken, Activity activity) {
		SponsorPay.appId = appId;
		SponsorPay.userId = userId;
		SponsorPay.securityToken = securityToken;
		SponsorPay.activity = activity;
		started = true;
	}

	/** Forgets the credentials, for tests. */
	public static synchronized void reset() {
		started = false;
		appId = null;
		userId = null;
		securityToken = null;
		activity = null;
	}
}
