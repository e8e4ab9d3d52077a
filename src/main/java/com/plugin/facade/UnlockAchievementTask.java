/*
 * Runnable that unlocks an achievement by id through the facade's cloud service, and does nothing
 * if that service is null.
 */
package com.plugin.facade;

/**
 * Class UnlockAchievementTask
 * 
 */
class UnlockAchievementTask implements Runnable {
	final Facade facade;
	final String achievementId;

	UnlockAchievementTask(Facade f, String id) {
		facade = f;
		achievementId = id;
	}

	@Override
	public void run() {
		if (facade.cloudService != null)
			facade.cloudService.unlockAchievement(achievementId);
	}

}
