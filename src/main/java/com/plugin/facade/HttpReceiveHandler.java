/*
 * Adapts HttpHelper's byte callbacks to a string listener. Success bytes are decoded as UTF-8 and
 * trimmed, with null data becoming "", and failures pass straight through; a null listener drops
 * both.
 */
package com.plugin.facade;

import com.plugin.facade.util.HttpHelper;

/**
 * Hands the server's answer, as a string, to a data listener.
 */
class HttpReceiveHandler implements HttpHelper.IReceiveListener {

	final IMyCloud.OnDataLoadedListener listener;

	HttpReceiveHandler(IMyCloud.OnDataLoadedListener ls) {
		this.listener = ls;
	}

	public void onFailure(final String message) {
		if (null != this.listener) this.listener.onFailure(message);
	}

	public void onSuccess(byte[] data) throws Exception {
		if (null != this.listener) this.listener.onSuccess(null == data ? "" : new String(data, "UTF-8").trim());
	}
}
