/*
 * Runnable that reveals one achievement by id through the facade's cloud service, and does nothing
 * when that service is null.
 */
package com.plugin.facade;

/**
 * Class RevealAchievementTask
 * 
 */
class RevealAchievementTask implements Runnable {
	final Facade facade;
	final String achievementId;

	RevealAchievementTask(Facade f, String id) {
		facade = f;
		achievementId = id;
	}

	@Override
	public void run() {
		if (facade.cloudService != null)
			facade.cloudService.revealAchievement(achievementId);
	}

}
