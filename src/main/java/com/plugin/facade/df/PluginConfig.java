package com.plugin.facade.df;

import org.json.JSONObject;

/**
 * The plug-in's settings, read from its properties: the server URLs, the app id and the ad and
 * free-coin settings.
 */
public class PluginConfig {

	/**
	 * These stay empty, or 0 for the app id, until load runs.
	 */
	public static String CLOUD_API_URL = "";
	public static String RANK_URL = "";
	public static String HLAD_URL = "";
	public static int CONF_APPID = 0;

	/**
	 * Each names an entry of the properties' "settings".
	 */
	public static enum SETTING_IDX {
		START_AD, PAUSE_AD, PASSLEVEL_AD, CUSTOM_AD, EXIT_AD, BANNER, FREECOIN
	}

	/**
	 * How an interstitial position shows; a number that names no mode is the random pick.
	 */
	public static enum INTERSTITIAL_MODE {
		/**
		 * 0 turns a position's interstitial off.
		 */
		DISABLE(0), MY(1), MYAD_FULL(2), ADMOB(3), CHARTBOOST(4), WEBVIEW(5), MESSAGEBOX(6), HL_FRONT(7), RANDOM(8);

		private final int mode;

		private INTERSTITIAL_MODE(int mode) {
			this.mode = mode;
		}

		public int getMode() {
			return mode;
		}

		public static INTERSTITIAL_MODE valueOf(int value) {
			for (INTERSTITIAL_MODE m : values()) {
				if (m.mode == value) return m;
			}
			// Any number not listed, for example 9 or -1, counts as RANDOM.
			return RANDOM;
		}
	}

	/**
	 * One entry per SETTING_IDX constant, indexed by its ordinal. Adding a constant grows the
	 * array.
	 */
	static final int[] settings = new int[SETTING_IDX.values().length];

	public static void load(JSONObject properties) {
		CLOUD_API_URL = properties.optString("cloud_api_url");
		RANK_URL = properties.optString("rank_url");
		HLAD_URL = properties.optString("hlad_url");
		CONF_APPID = properties.optInt("appid");
		// A missing "settings" object, or a missing entry in it, reads as 0.
		JSONObject values = properties.optJSONObject("settings");
		for (SETTING_IDX idx : SETTING_IDX.values()) {
			settings[idx.ordinal()] = null == values ? 0 : values.optInt(idx.name());
		}
	}

	public static int getSetting(SETTING_IDX idx) {
		return settings[idx.ordinal()];
	}

	public static void setSetting(SETTING_IDX idx, INTERSTITIAL_MODE mode) {
		settings[idx.ordinal()] = mode.getMode();
	}
}
