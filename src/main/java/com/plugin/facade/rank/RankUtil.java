/*
 * Issues ranking requests to PluginConfig.CLOUD_API_URL through HttpHelper, and turns the replies
 * into string maps for an IRankResultListener via the callback classes in this package. Call
 * initialize first: it stores the context that buildSignature reads phone info from and starts
 * loading the tag list. Static state is shared by all callers: tags is filled asynchronously by
 * TagsCallback, and weeklyRankLeftTimes is filled per tag whenever parseRankList sees an
 * object-shaped reply.
 */
package com.plugin.facade.rank;

import android.content.Context;

import com.plugin.facade.df.PluginConfig;
import com.plugin.facade.util.Base64;
import com.plugin.facade.util.Base64DecoderException;
import com.plugin.facade.util.HttpHelper;
import com.plugin.facade.util.PluginUtils;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankUtil {
	public static interface IRankResultListener {
		public void onResult(HashMap<String, String>... ranks);
	}

	static Context appContext;
	/**
	 * Keyed by tag and filled by parseRankList from the reply's "lt" field; read through
	 * getWeeklyRankLeftTime.
	 */
	static HashMap<String, Long> weeklyRankLeftTimes = new HashMap<String, Long>(1);
	static HashMap<String, String> tags = new HashMap<String, String>(1);

	/**
	 * Builds "country$base64(name)$md5(imsi+imei+android_id)". For example, country "US" and name
	 * "Bob" give "US$Qm9i$" followed by the hash. If any step inside the try throws, the trace is
	 * printed and null is returned, and that null is sent as "v".
	 */
	static String buildSignature(String name) {
		String signature = null;
		HashMap<String, String> phoneInfo = PluginUtils.getPhoneInfo(appContext);
		try {
			signature = new StringBuilder(Locale.getDefault().getCountry())
					.append("$")
					.append(Base64.encode(name.getBytes()))
					.append("$")
					.append(PluginUtils.md5(phoneInfo.get("imsi") + phoneInfo.get("imei") + phoneInfo.get("android_id")))
					.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return signature;
	}

	static void deliverRank(byte[] content, String name, IRankResultListener listener) {
		HashMap<String, String> rank = new HashMap<String, String>(0);

		rank.put("name", name);
		rank.put("country", Locale.getDefault().getCountry());

		// With no content, the defaults are value "0" and rank "1000000".
		if (content == null || content.length <= 0) {
			rank.put("value", "0");
			rank.put("rank", "1000000");
		} else {    		
			// Expects "rank|value": for example, "12|3400" gives rank "12" and value "3400". A
			// body without '|' throws ArrayIndexOutOfBoundsException out of the listener callback.
			String[] parts = new String(content).trim().split("\\|");
			rank.put("rank", parts[0]);
			rank.put("value", parts[1]);
		}

		listener.onResult(rank);
	}

	/**
	 * Returns the caller's array unchanged if parsing fails before the new array is allocated. If
	 * it fails after allocation, the new array is returned, holding only the entries stored so
	 * far.
	 */
	static HashMap<String, String>[] parseRankList(String tag, byte[] content, HashMap<String, String>[] ranks) {
		String json = new String(content).trim();

		try {
			JSONArray list;

			/* 
			 * The response is either the plain array, or an object holding
			 * the weekly rank's left time ("lt") and the array itself ("lst").
			 * The array alternates signed entries and their values.
			 */
			PluginUtils.println(json);

			// An empty body makes charAt throw StringIndexOutOfBoundsException, which these catch
			// clauses do not handle.
			if (json.charAt(0) == '{') {
				JSONObject data = new JSONObject(json);

				weeklyRankLeftTimes.put(tag, data.getLong("lt"));			
				list = data.getJSONArray("lst");
			} else {
				list = new JSONArray(json);
			}

			int max = list.length();
			int pos = 0; // number of valid items stored so far
			// Pairs of entries, so 6 elements give 3 slots. Entries whose name decodes to null
			// leave trailing null slots, because pos does not advance for them.
			ranks = new HashMap[max >> 1];
			for (int i = 0; i < max; i += 2) {
				HashMap<String, String> rank = new HashMap<String, String>(3);
				String[] item;
				byte[] name;

				// For example, "US$Qm9i" followed by "3400" stores country "US", name "Bob" and
				// value "3400".
				item = list.getString(i).split("\\$");
				name = Base64.decode(item[1]);
				if (name != null) {
					rank.put("country", item[0]);
					rank.put("name", new String(name).trim());
					rank.put("value", list.getString(i + 1));
					ranks[pos++] = rank;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}  catch (Base64DecoderException e) {
			e.printStackTrace();
		}

		return ranks;
	}

	public static void getCommonRank(String tag, int fromPos, int toPos, boolean isWeekly, IRankResultListener listener) {
		// "a" chooses the weekly ("getw") or all-time ("get") list, and "s"/"e" bound the
		// positions requested.
		HttpHelper.makeRequest(false, PluginConfig.CLOUD_API_URL, new GetCommonRankCallback(tag, listener),
				"a", isWeekly ? "getw" : "get",
						"tag", tag,
						"id", PluginConfig.CONF_APPID + "",
						"s", fromPos + "",
						"e", toPos + "");
	}

	public static void getLevelRank(String tag, int fromPos, int toPos, int levelId, boolean isWeekly, IRankResultListener listener) {
		HttpHelper.makeRequest(false, PluginConfig.CLOUD_API_URL, new GetLevelRankCallback(tag, listener),
				"a", isWeekly ? "getw" : "get",
						"tag", tag,
						"id", PluginConfig.CONF_APPID + "",
						"l", levelId + "",
						"s", fromPos + "",
						"e", toPos + "");	
	}

	public static void getMyselfRank(String tag, String name, boolean isWeekly, IRankResultListener listener) {
		// Sends the player's signature as "v" in place of a position range, so the reply is one
		// "rank|value" string.
		HttpHelper.makeRequest(false, PluginConfig.CLOUD_API_URL, new GetMyselfRankCallback(name, listener),
				"a", isWeekly ? "getw" : "get",
						"tag", tag,
						"id", PluginConfig.CONF_APPID + "",
						"v", buildSignature(name)); 
	}

	public static String getTags(String lang) {
		// Returns "unknown" until TagsCallback has stored an entry for lang.
		return tags.containsKey(lang) ? tags.get(lang) : "unknown";
	}

	/**
	 * Returns the live shared map, so changes made by callers affect later lookups.
	 */
	public static HashMap<String, String> getTags() {
		return tags;
	}

	public static void getTags(Context context) {
		// Asks for the tags in the current language; the reply lands in tags asynchronously.
		HttpHelper.makeRequest(false, PluginConfig.CLOUD_API_URL, new TagsCallback(),
				"a", "tags",
				"id", PluginConfig.CONF_APPID + "",
				"l", PluginUtils.lang());
	}

	public static long getWeeklyRankLeftTime(String tag) {
		// Returns 0 when no object-shaped reply has yet been parsed for this tag.
		long time = 0;
		if (weeklyRankLeftTimes.containsKey(tag)) {
			time = weeklyRankLeftTimes.get(tag).longValue();
		}
		return time;
	}

	public static void initialize(Context context) {
		// set the context, so that the signature builder can retrieve our phone info!
		appContext = context;

		// make the tag list available!
		getTags(context);
	}

	public static void setCommonRank(String tag, String name, int value, IRankResultListener listener) {
		// Submits value as "s" together with the signature; the listener only learns that the
		// request finished.
		HttpHelper.makeRequest(false, PluginConfig.CLOUD_API_URL, new SetCommonRankCallback(listener),
				"a", "set",
						"s", value + "",
						"tag", tag,
						"id", PluginConfig.CONF_APPID + "",
						"v", buildSignature(name));
	}

	public static void setLevelRank(String tag, String name, int value, int levelId, IRankResultListener listener) {
		HttpHelper.makeRequest(false, PluginConfig.CLOUD_API_URL, new SetLevelRankCallback(listener),
				"a", "set",
						"s", value + "",
						"tag", tag,
						"id", PluginConfig.CONF_APPID + "",
						"l", levelId + "",
						"v", buildSignature(name));
	}
}
