/*
 * Runnable that adds the given number of steps to an achievement through the facade's cloud
 * service, doing nothing when no service is set.
 */
package com.plugin.facade;

/**
 * Class IncrementAchievementTask
 * 
 */
class IncrementAchievementTask implements Runnable {
	final Facade facade;
	final String achievementId;
	final int steps;

	IncrementAchievementTask(Facade f, String id, int _steps) {
		facade = f;
		achievementId = id;
		steps = _steps;
	}

	@Override
	public void run() {
		if (facade.cloudService != null)
			facade.cloudService.incrementAchievement(achievementId, steps);
	}

}
