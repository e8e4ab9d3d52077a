/*
 * Copies each key and string value of a JSON-object reply into RankUtil.tags, overwriting matching
 * keys and keeping the others. Failures are only printed. A null body, or one that isn't a JSON
 * object, leaves tags unchanged.
 */
package com.plugin.facade.rank;

import com.plugin.facade.util.HttpHelper;
import com.plugin.facade.util.PluginUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

final class TagsCallback implements HttpHelper.IReceiveListener {
	@Override
	public void onFailure(String result) {
		PluginUtils.println(result);
	}

	@Override
	public void onSuccess(byte[] data) throws Exception {
		if(data == null){return;}
		
		try {
			String json = new String(data).trim();
			JSONObject obj = new JSONObject(json);
			Iterator<String> itr = obj.keys();
			while(itr.hasNext()) {
				String key = itr.next();
				RankUtil.tags.put(key, obj.getString(key));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
