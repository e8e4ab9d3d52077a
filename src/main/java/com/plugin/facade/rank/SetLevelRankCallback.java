/*
 * Reports that a per-level score submission has finished. Success and failure both call onResult
 * with no ranks. A null listener is allowed and skipped.
 */
package com.plugin.facade.rank;

import com.plugin.facade.util.HttpHelper;

final class SetLevelRankCallback implements HttpHelper.IReceiveListener {
	final RankUtil.IRankResultListener listener;

	SetLevelRankCallback(RankUtil.IRankResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFailure(String result) {
		if (listener != null) {
			listener.onResult();
		}
	}

	@Override
	public void onSuccess(byte[] data) throws Exception {   		
		if (listener != null) {
			listener.onResult();
		}
	}
}
