/*
 * Forwards the result of a name lookup to Unity. It sends OnHLCGetNameFailure or
 * OnHLCGetNameSuccess with the received text as the body.
 */
package com.plugin.facade;

import com.plugin.facade.util.UnityMassager;

final class GetNameListener implements IMyCloud.OnDataLoadedListener {
	/* (non-Javadoc)
	 * @see com.plugin.facade.IMyCloud.OnDataLoadedListener#onFailure(java.lang.String)
	 */
	public void onFailure(final String message) {
		UnityMassager.Send(
			"OnHLCGetNameFailure",
			message
		);
	}

	/* (non-Javadoc)
	 * @see com.plugin.facade.IMyCloud.OnDataLoadedListener#onSuccess(java.lang.String)
	 */
	public void onSuccess(final String message) {
		UnityMassager.Send(
			"OnHLCGetNameSuccess",
			message
		);
	}
}
