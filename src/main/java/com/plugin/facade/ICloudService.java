/*
 * Declares the game-service contract the Facade drives. Facade.init creates the service and calls
 * init with the game's activity right away. Facade.onActivityResult forwards every result to
 * onActivityResult alongside the billing module.
 */
package com.plugin.facade;

import android.app.Activity;
import android.content.Intent;

/**
 * The game service (sign in, leaderboards, achievements, cloud save) behind the Facade.
 */
public interface ICloudService {

	/**
	 * Handed to loadAchievements by the game.
	 */
	public static interface AchievementCallback {
	}

	/**
	 * Facade.init calls this once, right after constructing the service, and ignores the returned
	 * boolean.
	 */
	public boolean init(Activity activity);

	public boolean hasAuthorised();

	public void showLeaderBoards(String leaderBoardId);

	public void showAchievements();

	public void showAllLeaderBoards();

	public void submitScore(String leaderboardId, long score);

	public void unlockAchievement(String achievementId);

	public void incrementAchievement(String achievementId, int numSteps);

	public void revealAchievement(String achievementId);

	public void loadAchievements(AchievementCallback callback);

	public void saveToCloud(int keyNum, String bytes);

	public void loadFromCloud(int keyNum);

	public void signOut();

	public void signIn();

	public void startResolutionForResult(Activity activity, int requestCode);

	/**
	 * Receives every result the Facade gets, billing ones included, so it sees request codes it
	 * did not start.
	 */
	public void onActivityResult(int requestCode, int responseCode, Intent intent);
}
