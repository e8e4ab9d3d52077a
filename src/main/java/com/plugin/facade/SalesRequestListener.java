/*
 * Requests sales data for one sales id from the cloud API once a preceding step succeeds, and
 * hands the reply to the callback through HttpReceiveHandler. A failure from the preceding step is
 * forwarded as it is.
 */
package com.plugin.facade;

import com.plugin.facade.df.PluginConfig;
import com.plugin.facade.util.HttpHelper;

/**
* request the sales data..
*/
class SalesRequestListener implements IMyCloud.OnDataLoadedListener {

	/**callback listener*/
	final IMyCloud.OnDataLoadedListener listener;

	final Facade facade;

	/**the id of sales*/
	final int mid;

	SalesRequestListener(Facade ref, IMyCloud.OnDataLoadedListener ls, int mid) {
		this.facade = ref;
		this.listener = ls;
		this.mid = mid;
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
		// The incoming appid is not sent. The request uses the configured CONF_APPID, the facade's
		// uid and the sales id as text, so mid 7 is sent as "7".
		HttpHelper.makeRequest(
			true,
			PluginConfig.CLOUD_API_URL,
			new HttpReceiveHandler(this.listener),
			"v","1","a","sales","appid",""+PluginConfig.CONF_APPID,"uid",this.facade.uid,"mid",""+this.mid
		);
	}

}
