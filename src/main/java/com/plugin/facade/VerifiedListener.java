/*
 * Sends OnHLCVerified to Unity with the text "success" or "failure", according to the result.
 */
package com.plugin.facade;

import com.plugin.facade.util.UnityMassager;

final class VerifiedListener implements IMyCloud.OnVerifiedListener {

	/* (non-Javadoc)
	 * @see com.plugin.facade.IMyCloud.OnVerifiedListener#onVerified(boolean)
	 */
	public void onVerified(boolean result) {
		UnityMassager.Send(
			"OnHLCVerified",
			result? "success" : "failure"
		);
	}
}
