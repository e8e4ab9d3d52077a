/*
 * Runnable that opens the full leaderboard list through the facade's cloud service, if one is set.
 */
package com.plugin.facade;

/**
 * Class ShowAllLeaderboardsTask
 * 
 */
class ShowAllLeaderboardsTask implements Runnable {
	final Facade facade;

	ShowAllLeaderboardsTask(Facade f) {
		facade = f;
	}

	@Override
	public void run() {
		if (facade.cloudService != null)
			facade.cloudService.showAllLeaderBoards();
	}

}
