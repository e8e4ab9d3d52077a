/*
 * Runnable that submits a long score to the leaderboard with the given id, and is skipped when the
 * facade lacks a cloud service.
 */
package com.plugin.facade;

/**
 * Class SubmitScoreTask
 * 
 */
class SubmitScoreTask implements Runnable {
	final Facade facade;
	final String leaderboardId;
	final long score;

	SubmitScoreTask(Facade f, String id, long _score) {
		facade = f;
		leaderboardId = id;
		score = _score;
	}

	@Override
	public void run() {
		if (facade.cloudService != null)
			facade.cloudService.submitScore(leaderboardId, score);
	}

}
