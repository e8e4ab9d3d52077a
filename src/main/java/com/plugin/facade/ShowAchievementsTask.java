/*
 * Runnable that opens the cloud service's achievements view, and is skipped when the facade has no
 * cloud service.
 */
package com.plugin.facade;

/**
 * Class ShowAchievementsTask
 * 
 */
class ShowAchievementsTask implements Runnable {
	final Facade facade;

	ShowAchievementsTask(Facade f) {
		facade = f;
	}

	@Override
	public void run() {
		if (facade.cloudService != null)
			facade.cloudService.showAchievements();
	}

}
