package com.plugin.facade;

final class VerifiedForwarder implements IMyCloud.OnVerifiedListener {

	/* (non-Javadoc)
	 * @see com.plugin.facade.IMyCloud.OnVerifiedListener#onVerified(boolean)
	 */
	public void onVerified(final boolean res) {
		this.onVerified(res);
	}
}
