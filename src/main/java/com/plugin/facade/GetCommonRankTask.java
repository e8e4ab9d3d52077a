/*
 * Holds the board id, position range and weekly flag for a common leaderboard query. When run, it
 * passes them unchanged to RankUtil.getCommonRank along with the stored listener.
 */
package com.plugin.facade;

import com.plugin.facade.rank.RankUtil;

class GetCommonRankTask implements Runnable {

	final String boardId;
	final int fromPos;
	final int toPos;
	final boolean isWeekly;

	final RankUtil.IRankResultListener listener;

	final Facade facade;

	GetCommonRankTask(Facade ref, String bi, int from, int to, boolean weekly, RankUtil.IRankResultListener ls) {
		this.facade = ref;
		this.boardId = bi;
		this.fromPos = from;
		this.toPos = to;
		this.isWeekly = weekly;
		this.listener = ls;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		RankUtil.getCommonRank(
			this.boardId,
			this.fromPos,
			this.toPos,
			this.isWeekly,
			this.listener
		);
	}
}
