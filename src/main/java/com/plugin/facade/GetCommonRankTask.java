package com.plugin.facade;

import com.plugin.facade.rank.RankUtil;

class GetCommonRankTask implements Runnable {

	final String boardId;
	final int page;
	final int pageSize;
	final boolean ascending;

	final RankUtil.IRankResultListener listener;

	final Facade facade;

	GetCommonRankTask(Facade ref, String bi, int ps, int size,  boolean ae, RankUtil.IRankResultListener ls) {
		this.facade = ref;
		this.boardId = bi;
		this.page = ps;
		this.pageSize = size;
		this.ascending = ae;
		this.listener = ls;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		RankUtil.getCommonRank(
			this.boardId,
			this.page,
			this.pageSize,
			this.ascending,
			this.listener
		);
	}
}
