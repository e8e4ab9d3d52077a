/*
 * Turns the level rank rows into JSON and sends them to Unity as OnGetLevelRank, prefixed by the
 * caller's tag and a bar.
 */
package com.plugin.facade;

import com.plugin.facade.rank.RankUtil;
import com.plugin.facade.util.JSONHelper;
import com.plugin.facade.util.UnityMassager;

import java.util.HashMap;

final class GetLevelRankListener implements RankUtil.IRankResultListener {

	final String prefix;

	GetLevelRankListener(String prefix) {
		this.prefix = prefix;
	}

	/* (non-Javadoc)
	 * @see com.plugin.facade.rank.RankUtil.IRankResultListener#onResult(java.util.HashMap[])
	 */
	public void onResult(final HashMap<String, String>... data) {
		final String res = JSONHelper.toJSON(data);
		// A null JSON result becomes an empty body, so the message reads "tag|" in that case.
		UnityMassager.Send(
			"OnGetLevelRank",
			this.prefix + "|" + (null == res ? "" : res)
		);
	}
}
