/*
 * Turns the player's own rank rows into JSON and sends them to Unity as OnGetMyselfRank, with the
 * caller's tag in front.
 */
package com.plugin.facade;

import com.plugin.facade.rank.RankUtil;
import com.plugin.facade.util.JSONHelper;
import com.plugin.facade.util.UnityMassager;

import java.util.HashMap;

final class GetMyselfRankListener implements RankUtil.IRankResultListener {

	final String prefix;

	GetMyselfRankListener(String prefix) {
		this.prefix = prefix;
	}

	/* (non-Javadoc)
	 * @see com.plugin.facade.rank.RankUtil.IRankResultListener#onResult(java.util.HashMap[])
	 */
	public void onResult(final HashMap<String, String>... data) {
		final String res = JSONHelper.toJSON(data);
		// A null JSON result gives an empty body after the bar, so the message reads "tag|".
		UnityMassager.Send(
			"OnGetMyselfRank",
			this.prefix + "|" + (null == res ? "" : res)
		);
	}
}
