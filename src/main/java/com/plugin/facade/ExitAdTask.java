/*
 * Shows the game-exit ad when run, using GameAdManager in one of two ways chosen by the EXIT_AD
 * setting.
 */
package com.plugin.facade;

import com.plugin.facade.ad.GameAdManager;
import com.plugin.facade.ad.IAd;
import com.plugin.facade.df.PluginConfig;

/**
 * Class ExitAdTask
 * 
 */
class ExitAdTask implements Runnable {
	final Facade facade;

	ExitAdTask(Facade f) {
		facade = f;
	}

	@Override
	public void run() {
		int exitMode = PluginConfig.getSetting(PluginConfig.SETTING_IDX.EXIT_AD);

		// A setting of 0 shows the ad at GAME_EXIT with no listener; any other value opens the
		// exit dialog instead.
		if (exitMode == 0)
			GameAdManager
					.getInstance()
					.show(
							true,
							null,
							IAd.AD_POS.GAME_EXIT);
		else
			GameAdManager.getInstance().showExitDialog();
	}

}
