/*
 * Runs the pause steps: it notifies UMeng, pauses each module that is present and skips null ones,
 * then pauses the free-coin manager only when the facade reports free coin.
 */
package com.plugin.facade;

import com.plugin.facade.umeng.UMengHelper;

/**
* 暂停时的流程..
*/
class PauseTask implements Runnable {

	final Facade facade;

	PauseTask(Facade ref) {
		this.facade = ref;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {

		UMengHelper.onPause(Facade.mainActivity);

		if (null != this.facade.primaryModule) this.facade.primaryModule.onPause();
		if (null != this.facade.secondaryModule) this.facade.secondaryModule.onPause();
		if (null != this.facade.lifecycleModule) this.facade.lifecycleModule.onPause();

		if (this.facade.hasFreeCoin()) {
			this.facade.freeCoinManager.pause();
		}
	}
}
