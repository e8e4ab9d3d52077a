/*
 * Runs the start steps. It starts each module that is present and skips null ones, then tells
 * Google Analytics' EasyTracker that the main activity has started.
 */
package com.plugin.facade;

import com.google.analytics.tracking.android.EasyTracker;

/**
* 应用运行时的流程..
*/
class StartTask implements Runnable {

	final Facade facade;

	StartTask(Facade ref) {
		this.facade = ref;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {

		if (null != this.facade.primaryModule) this.facade.primaryModule.onStart();
		if (null != this.facade.secondaryModule) this.facade.secondaryModule.onStart();
		if (null != this.facade.lifecycleModule) this.facade.lifecycleModule.onStart();

		EasyTracker.getInstance().activityStart(Facade.mainActivity); //google..
	}
}
