/*
 * Runnable that signs out of the cloud service, doing nothing when the facade has no service.
 */
package com.plugin.facade;

/**
 * Class SignOutTask
 * 
 */
class SignOutTask implements Runnable {
	final Facade facade;

	SignOutTask(Facade f) {
		facade = f;
	}

	@Override
	public void run() {
		if (facade.cloudService != null)
			facade.cloudService.signOut();
	}
}
