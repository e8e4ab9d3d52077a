/*
 * Implements ICloudService by recording the parent activity in init and otherwise showing a
 * CommonUtil toast that names each request, without sending or returning any leaderboard,
 * achievement, cloud or sign-in data. init is the only method here that sets CommonUtil.context
 * and mParentActivity, so call it before the others. showAchievements, incrementAchievement,
 * revealAchievement and loadAchievements have empty bodies.
 */
package com.plugin.facade.google;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.plugin.facade.ICloudService;
import com.plugin.facade.util.CommonUtil;

public class GoogleService implements ICloudService {

	private static final String TAG = "GoogleService";

	/**
	 * Static, so every instance shares it; only init assigns it.
	 */
	public static Activity mParentActivity = null;
	public static Activity mDummyActivity = null;

	String mInvitationId;
	/////////////////////////////////////////////////////////////////////////////////
	/// public member functions from ICloudService
	/////////////////////////////////////////////////////////////////////////////////
	@Override
	public boolean init(Activity activity) {		
		CommonUtil.Toast("Initialize Google Service", true);

		// A null activity is only logged: null is still stored in both fields and init still
		// returns true.
		if (activity == null) {
			Log.d(TAG, "ParentActivity handle required");
		}
		
		CommonUtil.context = activity;
		mParentActivity = activity;
		return true;
	}

	@Override
	public boolean hasAuthorised() {
		// Returns true whatever the sign-in state, so callers never take an unauthorised branch.
		return true;
	}

	@Override
		public void showLeaderBoards(String leaderBoardId) {		
		CommonUtil.Toast("Show Google LeaderBoards : " + leaderBoardId, true);
	}

	@Override
	public void showAchievements() {
	}

	@Override
	public void showAllLeaderBoards() {		
		CommonUtil.Toast("Show Google All LeaderBoards", true);
	}

	@Override
	public void submitScore(String leaderboardId, long score) {
		CommonUtil.Toast("Submit Google Score : " + score, true);
	}

	@Override
	public void unlockAchievement(String achievementId) {
		CommonUtil.Toast("Unlock Google LeaderBoards : " + achievementId, true);
	}

	@Override 
	public void incrementAchievement(String achievementId, int numSteps) {
	}

	@Override
	public void revealAchievement(String achievementId) {
	}

	/**
	 * The listener is never called, so callers waiting on it get no result.
	 */
	public void loadAchievements(ICloudService.AchievementCallback listener) {
	}

	@Override
	public void saveToCloud(int keyNum, String bytes) {		
		// The toast shows the payload string; keyNum plays no part here.
		CommonUtil.Toast("Save to Google cloud : " + bytes, true);
	}

	@Override
	public void loadFromCloud(int keyNum) {		
		CommonUtil.Toast("Load from Google cloud : " + keyNum, true);
	}

	@Override
	public void signOut() {
		CommonUtil.Toast("SignOut Google account", true);
	}

	@Override
	public void signIn() {
		CommonUtil.Toast("SignIn Google account", true);
	}

	@Override
	public void startResolutionForResult(Activity activity, final int requestCode) {
		CommonUtil.Toast("Acme Google Service startResolutionForResult...", true);
	}

	/**
	 * This callback-interface should be called when a result from other 
	 * Activities is being brought back
	 * 
	 * @param requestCode
	 * @param responseCode
	 * @param intent
	 */
	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		CommonUtil.Toast("Acme Google Service onActivityResult...", true);
	}
}
