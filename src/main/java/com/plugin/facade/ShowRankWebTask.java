/*
 * Opens the ranking page in the facade's web view. The configured app id and the current language
 * are added as the id and lang query parameters.
 */
package com.plugin.facade;

import com.plugin.facade.df.PluginConfig;
import com.plugin.facade.util.PluginUtils;

class ShowRankWebTask implements Runnable {

	final Facade facade;

	ShowRankWebTask(Facade ref) {
		this.facade = ref;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		this.facade.showInWebView(PluginConfig.RANK_URL + "?id=" + PluginConfig.CONF_APPID + "&lang=" + PluginUtils.lang());
	}
}
