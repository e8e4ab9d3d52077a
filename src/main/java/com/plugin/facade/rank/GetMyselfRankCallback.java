package com.plugin.facade.rank;

import com.plugin.facade.util.HttpHelper;

/**
 * Hands the reply to a single player's rank query to RankUtil.deliverRank. A failure is passed as
 * null content, which produces the default value 0 and rank 1000000.
 */
final class GetMyselfRankCallback implements HttpHelper.IReceiveListener {
	final RankUtil.IRankResultListener listener;
	final String name;

	GetMyselfRankCallback(String name, RankUtil.IRankResultListener listener) {
		this.name = name;
		this.listener = listener;
	}

	@Override
	public void onFailure(String result) {
		RankUtil.deliverRank(null, name, listener);
	}

	@Override
	public void onSuccess(byte[] data) throws Exception {   		      
		RankUtil.deliverRank(data, name, listener);
	}
}
