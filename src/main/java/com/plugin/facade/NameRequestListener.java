/*
 * Chains a name lookup onto a preceding step. A failure from that step goes straight to the
 * callback, while success starts a cloud API request whose reply reaches the same callback through
 * HttpReceiveHandler.
 */
package com.plugin.facade;

import com.plugin.facade.df.PluginConfig;
import com.plugin.facade.util.HttpHelper;

/**
* request the name data..
*/
class NameRequestListener implements IMyCloud.OnDataLoadedListener {

	final Facade facade;

	/**callback listener*/
	final IMyCloud.OnDataLoadedListener listener;

	NameRequestListener(Facade ref, IMyCloud.OnDataLoadedListener ls) {
		this.facade = ref;
		this.listener = ls;
	}

	/* (non-Javadoc)
	 * @see com.plugin.facade.IMyCloud.OnDataLoadedListener#onFailure(java.lang.String)
	 */
	public void onFailure(final String message) {
		// A null callback is allowed; the failure is then dropped.
		if (null != this.listener) this.listener.onFailure(message);
	}

	/* (non-Javadoc)
	 * @see com.plugin.facade.IMyCloud.OnDataLoadedListener#onSuccess(java.lang.String)
	 */
	public void onSuccess(final String appid) {

		// The incoming appid is not sent. The request carries the configured app id and the
		// facade's uid as alternating key and value arguments after v=1 and a=name.
		HttpHelper.makeRequest(
			true,
			PluginConfig.CLOUD_API_URL,
			new HttpReceiveHandler(this.listener),
			"v","1","a","name","appid",""+PluginConfig.CONF_APPID,"uid",this.facade.uid
		);
	}
}
