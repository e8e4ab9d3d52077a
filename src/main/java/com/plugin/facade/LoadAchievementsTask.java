/*
 * Runnable that asks the facade's cloud service to load achievements, passing the stored callback
 * along; it is skipped when no service exists.
 */
package com.plugin.facade;

/**
 * Class LoadAchievementsTask
 * 
 */
class LoadAchievementsTask implements Runnable {
	final Facade facade;
	final ICloudService.AchievementCallback callback;

	LoadAchievementsTask(Facade f, ICloudService.AchievementCallback c) {
		facade = f;
		callback = c;
	}

	@Override
	public void run() {
		if (facade.cloudService != null)
			facade.cloudService.loadAchievements(callback);
	}

}
