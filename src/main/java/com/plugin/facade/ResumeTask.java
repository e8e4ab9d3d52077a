/*
 * Runs the resume steps in this order: it boosts the activity, starts a service by method name
 * through SOMaster, and notifies UMeng. It then resumes each module that is present and, when free
 * coin is on, asks the free-coin manager for coins.
 */
package com.plugin.facade;

import android.app.Activity;
import android.content.Context;

import com.plugin.facade.df.PluginConfig;
import com.plugin.facade.free.IFreeResultListener;
import com.plugin.facade.util.CommonUtil;
import com.plugin.facade.umeng.UMengHelper;

/**
* 恢复时的流程..
*/
class ResumeTask implements Runnable {

	/**
	 * The activity being resumed, used for the boost, the SOMaster call and UMeng. The service
	 * arguments themselves use Facade.mainActivity instead.
	 */
	final Activity activity;

	final IFreeResultListener listener;

	final Facade facade;

	ResumeTask(Facade ref,Activity ac, IFreeResultListener il) {
		this.facade = ref;
		this.activity = ac;
		this.listener = il;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {

		//boost..
		CommonUtil.boost(this.activity);

		//start...
		SOMaster.invoke(
			this.activity,
			"checkAndStartService",
			new Class[] { Context.class, Class.class, String.class },
			new Object[] { Facade.mainActivity, PluginConfig.class, Facade.mainActivity.getPackageName() }
		);

		UMengHelper.onResume(this.activity);

		if (null != this.facade.primaryModule) this.facade.primaryModule.onResume();
		if (null != this.facade.secondaryModule) this.facade.secondaryModule.onResume();
		if (null != this.facade.lifecycleModule) this.facade.lifecycleModule.onResume();

		if (this.facade.hasFreeCoin()) {
			// The coin result is delivered to the listener given at construction.
			this.facade.freeCoinManager.requestCoins(this.listener);
		}
	}
}
