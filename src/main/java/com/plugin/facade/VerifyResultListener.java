/*
 * Turns the verify response into a boolean. Only a body of exactly "1" after trimming counts as
 * verified; a transport failure or a null body reports false.
 */
package com.plugin.facade;

import com.plugin.facade.util.HttpHelper;

/**
 * Turns the verify answer into onVerified: "1" is verified.
 */
class VerifyResultListener implements HttpHelper.IReceiveListener {

	final IMyCloud.OnVerifiedListener listener;

	VerifyResultListener(IMyCloud.OnVerifiedListener ls) {
		this.listener = ls;
	}

	public void onFailure(final String message) {
		if (null != this.listener) this.listener.onVerified(false);
	}

	public void onSuccess(byte[] data) throws Exception {
		if (null != this.listener) this.listener.onVerified(null != data && "1".equals(new String(data).trim()));
	}
}
