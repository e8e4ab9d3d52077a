/*
 * Stores a board id, a player name and a weekly flag. When run, it asks RankUtil.getMyselfRank for
 * that player's rank, and the result goes to the stored listener.
 */
package com.plugin.facade;

import com.plugin.facade.rank.RankUtil;

class MyselfRankTask implements Runnable {

	final String boardId;
	final String name;
	final boolean isWeekly;

	final RankUtil.IRankResultListener listener;

	final Facade facade;

	MyselfRankTask(Facade ref, String boardId, String name, boolean weekly, RankUtil.IRankResultListener ls) {
		this.facade = ref;
		this.boardId = boardId;
		this.name = name;
		this.isWeekly = weekly;
		this.listener = ls;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		RankUtil.getMyselfRank(
			this.boardId,
			this.name,
			this.isWeekly,
			this.listener
		);
	}
}
