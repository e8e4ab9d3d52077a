/*
 * Runnable that opens a single leaderboard, chosen by id, through the facade's cloud service when
 * one exists.
 */
package com.plugin.facade;

/**
 * Class ShowLeaderboardTask
 * 
 */
class ShowLeaderboardTask implements Runnable {
	final Facade facade;
	final String leaderboardId;

	ShowLeaderboardTask(Facade f, String id) {
		facade = f;
		leaderboardId = id;
	}

	@Override
	public void run() {
		if (facade.cloudService != null)
			facade.cloudService.showLeaderBoards(leaderboardId);
	}

}
