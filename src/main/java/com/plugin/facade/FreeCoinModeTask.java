/*
 * Applies the configured free-coin mode to the facade's free-coin manager when run.
 */
package com.plugin.facade;

import com.plugin.facade.df.PluginConfig;
import com.plugin.facade.free.FreeCoinManager;

class FreeCoinModeTask implements Runnable {

	final Facade facade;

	FreeCoinModeTask(Facade ref) {
		this.facade = ref;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		// valueOf matches the setting text to a constant by exact name. Any other text throws
		// IllegalArgumentException, and null throws NullPointerException.
		facade.freeCoinManager.setMode(
			FreeCoinManager.FREECOIN_MODE.valueOf(
				PluginConfig.getSetting(
					PluginConfig.SETTING_IDX.FREECOIN
				))
		);
	}
}
