package com.plugin.facade;

import com.plugin.facade.rank.RankUtil;

class MyselfRankTask implements Runnable {

	final String boardId;
	final String userId;
	final boolean ascending;

	final RankUtil.IRankResultListener listener;

	final Facade facade;

	MyselfRankTask(Facade ref, String boardId, String uid, boolean flag, RankUtil.IRankResultListener ls) {
		this.facade = ref;
		this.boardId = boardId;
		this.userId = uid;
		this.ascending = flag;
		this.listener = ls;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		RankUtil.getMyselfRank(
			this.boardId,
			this.userId,
			this.ascending,
			this.listener
		);
	}
}
