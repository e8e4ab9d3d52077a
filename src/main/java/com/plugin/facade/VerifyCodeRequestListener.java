/*
 * Submits a verify code to the cloud API once a preceding step succeeds, and the reply goes to the
 * supplied HTTP receiver. A failure from the preceding step is reported to the verified listener
 * as false.
 */
package com.plugin.facade;

import com.plugin.facade.df.PluginConfig;
import com.plugin.facade.util.HttpHelper;

/**
 * submit the verify code..
 *
 */
class VerifyCodeRequestListener implements IMyCloud.OnDataLoadedListener {

	final Facade facade;

	/**
	 * Receives the HTTP reply; the verified listener is used here only when the preceding step
	 * fails.
	 */
	final HttpHelper.IReceiveListener receiver;

	/**
	 * code
	 */
	final String code;

	/**callback listener*/
	final IMyCloud.OnVerifiedListener listener;

	VerifyCodeRequestListener(Facade ref, HttpHelper.IReceiveListener r, String code, IMyCloud.OnVerifiedListener ls) {
		this.facade = ref;
		//initializing..
		this.receiver = r;
		this.code = code;
		this.listener = ls;
	}

	/* (non-Javadoc)
	 * @see com.plugin.facade.IMyCloud.OnDataLoadedListener#onFailure(java.lang.String)
	 */
	public void onFailure(final String message) {
		if (null != this.listener) {
			this.listener.onVerified(false);
		}
	}

	/* (non-Javadoc)
	 * @see com.plugin.facade.IMyCloud.OnDataLoadedListener#onSuccess(java.lang.String)
	 */
	public void onSuccess(final String appid) {
		// The incoming appid is not sent. The request carries the configured app id, the facade's
		// uid and the code after v=1 and a=verify.
		HttpHelper.makeRequest(
			true,
			PluginConfig.CLOUD_API_URL,
			this.receiver,
			"v","1","a","verify","appid",""+PluginConfig.CONF_APPID,"uid",this.facade.uid,
			"code",code
		);
	}
}
