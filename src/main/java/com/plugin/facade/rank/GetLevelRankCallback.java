/*
 * Same as the common-rank callback, but for per-level rankings. A failure calls onResult with no
 * arguments. A success passes RankUtil.parseRankList's result, or a zero-length array for a null
 * body.
 */
package com.plugin.facade.rank;

import com.plugin.facade.util.HttpHelper;

import java.util.HashMap;

final class GetLevelRankCallback implements HttpHelper.IReceiveListener {
	final RankUtil.IRankResultListener listener;
	final String tag;

	GetLevelRankCallback(String tag, RankUtil.IRankResultListener listener) {
		this.tag = tag;
		this.listener = listener;
	}

	@Override
	public void onFailure(String result) {
		listener.onResult();
	}

	@Override
	public void onSuccess(byte[] data) throws Exception {
		HashMap<String, String>[] rankList = new HashMap[0];
		if (data != null) {
			rankList = RankUtil.parseRankList(tag, data, rankList);
		}

		listener.onResult(rankList);
	}
}
