/*
 * Turns the HTTP reply to a ranking-range request into one listener call. A failure calls onResult
 * with no arguments. A success passes the parsed list, or a zero-length array when the body is
 * null.
 */
package com.plugin.facade.rank;

import com.plugin.facade.util.HttpHelper;

import java.util.HashMap;

final class GetCommonRankCallback implements HttpHelper.IReceiveListener {
	final RankUtil.IRankResultListener listener;
	final String tag;

	GetCommonRankCallback(String tag, RankUtil.IRankResultListener listener) {
		this.tag = tag;
		this.listener = listener;
	}

	@Override
	public void onFailure(String result) {
		listener.onResult();
	}

	@Override
	public void onSuccess(byte[] data) throws Exception {   		
		// Preset so that a null body still yields an array rather than null.
		HashMap<String, String>[] rankList = new HashMap[0];
		if (data != null) {
			rankList = RankUtil.parseRankList(tag, data, rankList);
		}

		listener.onResult(rankList);
	}
}
