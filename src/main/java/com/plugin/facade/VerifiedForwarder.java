/*
 * Passes a verification result straight on to the wrapped listener, and does nothing when that
 * listener is null.
 */
package com.plugin.facade;

final class VerifiedForwarder implements IMyCloud.OnVerifiedListener {

	final IMyCloud.OnVerifiedListener listener;

	VerifiedForwarder(IMyCloud.OnVerifiedListener ls) {
		this.listener = ls;
	}

	/* (non-Javadoc)
	 * @see com.plugin.facade.IMyCloud.OnVerifiedListener#onVerified(boolean)
	 */
	public void onVerified(final boolean res) {
		if (null != this.listener) this.listener.onVerified(res);
	}
}
