/* Stand-in for the SponsorPay SDK's SponsorPayLogger: writes to android.util.Log and keeps each line. */
package com.sponsorpay.sdk.android.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SponsorPayLogger {
	/** Every line logged, oldest first, as "E/tag: message" or "D/tag: message". */
	public static final List<String> lines = Collections.synchronizedList(new ArrayList<String>());

	private SponsorPayLogger() {
	}

	public static void e(String tag, String message) {
		lines.add("E/" + tag + ": " + message);
		Log.e(tag, String.valueOf(message));
	}

	public static void e(String tag, String message, Exception exception) {
		lines.add("E/" + tag + ": " + message + exception);
		Log.e(tag, String.valueOf(message), exception);
	}

	public static void d(String tag, String message) {
		lines.add("D/" + tag + ": " + message);
		Log.d(tag, String.valueOf(message));
	}
}
