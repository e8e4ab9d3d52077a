/*
 * Reports a free-gold estimate to Unity as decimal text, so an estimate of 25 is sent as "25".
 */
package com.plugin.facade;

import com.plugin.facade.free.IFreeResultListener;
import com.plugin.facade.util.UnityMassager;

final class FreeGoldResultListener implements IFreeResultListener {

	/* (non-Javadoc)
	 * @see com.plugin.facade.free.IFreeResultListener#onResult(int)
	 */
	public void onResult(int estimate) {
		UnityMassager.Send(
			"GetFreeGoldSuccess",
			""+estimate
		);
	}
}
