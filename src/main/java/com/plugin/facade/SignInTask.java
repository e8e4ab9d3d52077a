/*
 * Runnable that starts cloud-service sign-in, doing nothing when the facade has no service.
 */
package com.plugin.facade;

/**
 * Class SignInTask
 * 
 */
class SignInTask implements Runnable {
	final Facade facade;

	SignInTask(Facade f) {
		facade = f;
	}

	@Override
	public void run() {
		if (facade.cloudService != null)
			facade.cloudService.signIn();
	}
}
