/*
 * Sends an anonymous name to the cloud API once a preceding step succeeds, and the reply goes to
 * the supplied HTTP receiver. A failure from the preceding step becomes a FAILURE result on the
 * submit listener instead.
 */
package com.plugin.facade;

import com.plugin.facade.df.PluginConfig;
import com.plugin.facade.util.HttpHelper;

/**
 * submit the anonymous data..
 *
 */
class SubmitNameRequestListener implements IMyCloud.OnDataLoadedListener {

	final Facade facade;

	/**
	 * Receives the HTTP reply; the submit listener is used here only when the preceding step
	 * fails.
	 */
	final HttpHelper.IReceiveListener receiver;

	/**
	 * 匿名
	 */
	final String name;

	/**callback listener*/
	final IMyCloud.OnSubmitListener listener;

	SubmitNameRequestListener(Facade ref, HttpHelper.IReceiveListener r, String name, IMyCloud.OnSubmitListener ls) {
		this.facade = ref;
		//initializing..
		this.receiver = r;
		this.name = name;
		this.listener = ls;
	}

	/* (non-Javadoc)
	 * @see com.plugin.facade.IMyCloud.OnDataLoadedListener#onFailure(java.lang.String)
	 */
	public void onFailure(final String message) {
		if (null != this.listener) {
			this.listener.onResult(IMyCloud.SUBMIT_RESULT.FAILURE);
		}
	}

	/* (non-Javadoc)
	 * @see com.plugin.facade.IMyCloud.OnDataLoadedListener#onSuccess(java.lang.String)
	 */
	public void onSuccess(final String appid) {
		// The incoming appid is not sent. The request carries the configured app id, the facade's
		// uid and the stored name as key and value pairs after v=1 and a=name.
		HttpHelper.makeRequest(
			true,
			PluginConfig.CLOUD_API_URL,
			this.receiver,
			"v","1","a","name","appid",""+PluginConfig.CONF_APPID,"uid",this.facade.uid,
			"name",name
		);
	}
}
