/*
 * Static helpers for the plug-in: debug logging under one tag, an MD5 hex digest, the default
 * locale as text, a map of phone identifiers, a check for a connected network, and an intent that
 * opens this app's page in the market. The methods keep no state between calls, and each one works
 * alone.
 */
package com.plugin.facade.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;

/**
 * Logging, hashing, language, phone information, network state and the rate page.
 */
public class PluginUtils {

	public static void println(String message) {
		// Concatenating with the empty string turns a null message into the text "null", so Log.d
		// never gets null.
		Log.d("PluginFacade", "" + message);
	}

	public static String md5(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			// Each byte is masked to 0..255, so a byte of -1 prints as "ff" instead of a
			// sign-extended value. The %02x format pads to two digits, which gives 32 hex
			// characters for the 16-byte digest.
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			// A missing algorithm or charset ends here as an unchecked exception. A null text
			// fails inside the try, so it is wrapped the same way.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The language code, with its country where there is one: "zh_CN", "en_US".
	 */
	public static String lang() {
		return Locale.getDefault().toString();
	}

	/**
	 * imsi, imei and android_id; a value the device does not give is "".
	 */
	public static HashMap<String, String> getPhoneInfo(Context context) {
		HashMap<String, String> info = new HashMap<String, String>();
		String imsi = "", imei = "";
		try {
			// A missing service or permission throws inside this try. Whatever was read before the
			// failure is kept, and any value left unset stays "".
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			imsi = tm.getSubscriberId();
			imei = tm.getDeviceId();
		} catch (Exception e) {
			println("no phone info: " + e);
		}
		info.put("imsi", null == imsi ? "" : imsi);
		info.put("imei", null == imei ? "" : imei);
		// android_id is read outside the try, so a failure here reaches the caller.
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		info.put("android_id", null == id ? "" : id);
		return info;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager or no active network both give false.
		NetworkInfo ni = null == cm ? null : cm.getActiveNetworkInfo();
		return null != ni && ni.isConnected();
	}

	/**
	 * Opens the game's page in the market app.
	 */
	public static void rate(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
