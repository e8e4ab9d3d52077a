/*
 * Reports the result of a name submission to native code under id 1. SUCCESS goes through the
 * success call and any other result through the failure call, with the result type as text.
 */
package com.plugin.facade;

final class SubmitNameJniListener implements IMyCloud.OnSubmitListener {

	/* (non-Javadoc)
	 * @see com.plugin.facade.IMyCloud.OnSubmitListener#onResult(com.plugin.facade.IMyCloud.SUBMIT_RESULT)
	 */
	public void onResult(IMyCloud.SUBMIT_RESULT rs) {
		if (rs == IMyCloud.SUBMIT_RESULT.SUCCESS) {
			JNIApi.onDataLoadedSuccess(
				1,"" + rs.getType()
			);
		} else {
			JNIApi.onDataLoadedFailure(
				1,"" + rs.getType()
			);
		}
	}
}
