package com.plugin.facade;

import com.plugin.facade.util.UnityMassager;

/**
 * Sends the result of a name submission to Unity. SUCCESS maps to OnHLCSubmitNameSuccess and every
 * other result to OnHLCSubmitNameFailure, with the result type as the body.
 */
final class SubmitNameListener implements IMyCloud.OnSubmitListener {

	/* (non-Javadoc)
	 * @see com.plugin.facade.IMyCloud.OnSubmitListener#onResult(com.plugin.facade.IMyCloud.SUBMIT_RESULT)
	 */
	public void onResult(IMyCloud.SUBMIT_RESULT rs) {
		if (rs == IMyCloud.SUBMIT_RESULT.SUCCESS) {
			UnityMassager.Send(
				"OnHLCSubmitNameSuccess","" + rs.getType()
			);
		} else {
			UnityMassager.Send(
				"OnHLCSubmitNameFailure","" + rs.getType()
			);
		}
	}
}
