/*
 * Reports that a score submission has finished. Success and failure both call onResult with no
 * ranks, so the listener cannot tell them apart. A null listener is allowed and skipped.
 */
package com.plugin.facade.rank;

import com.plugin.facade.util.HttpHelper;

final class SetCommonRankCallback implements HttpHelper.IReceiveListener {
	final RankUtil.IRankResultListener listener;

	SetCommonRankCallback(RankUtil.IRankResultListener listener) {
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
