/*
 * Turns the HTTP reply of a name submission into a SUBMIT_RESULT for the listener. A transport
 * failure maps to FAILURE; otherwise the trimmed body text is parsed into a result.
 */
package com.plugin.facade;

import com.plugin.facade.util.HttpHelper;

/**
 * 匿名录入，共通监听器..
 *
 */
class SubmitResultListener implements HttpHelper.IReceiveListener {

	final Facade facade;

	final IMyCloud.OnSubmitListener listener;

	/**
	 * constructor..
	 */
	SubmitResultListener(Facade ref, IMyCloud.OnSubmitListener ls) {
		this.facade = ref;
		//initializing..
		this.listener = ls;
	}

	/* (non-Javadoc)
	 * @see com.plugin.facade.util.HttpHelper.IReceiveListener#onFailure(java.lang.String)
	 */
	public void onFailure(final String message) {
		if (null != this.listener) {
			this.listener.onResult(IMyCloud.SUBMIT_RESULT.FAILURE);
		}
	}

	/* (non-Javadoc)
	 * @see com.plugin.facade.util.HttpHelper.IReceiveListener#onSuccess(byte[])
	 */
	public void onSuccess(byte[] data) throws Exception {

		String res = "";

		// A null or empty body leaves res as the empty string, which is still handed to
		// parseString.
		if (null != data && data.length > 0) {
			res = new String(data).trim();
		}

		if (null != this.listener) {
			// A null listener is allowed; the result is then dropped.
			this.listener.onResult(IMyCloud.SUBMIT_RESULT.parseString(res));
		}
	}
}
