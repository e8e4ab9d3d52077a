package com.plugin.facade.util;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns rank maps into the JSON text the game reads.
 */
public class JSONHelper {

	/**
	 * A JSON array of the maps up to the first null slot; null when there is none.
	 */
	public static String toJSON(HashMap<String, String>[] data) {
		// A missing or null first map gives null rather than "[]". Maps after the first null slot
		// are never sent.
		if (null == data || data.length == 0 || null == data[0]) return null;
		JSONArray array = new JSONArray();
		for (HashMap<String, String> map : data) {
			if (null == map) break;
			array.put(new JSONObject(map));
		}
		return array.toString();
	}
}
