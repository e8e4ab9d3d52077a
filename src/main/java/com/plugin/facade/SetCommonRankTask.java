package com.plugin.facade;

import com.plugin.facade.rank.RankUtil;

class SetCommonRankTask implements Runnable {

	final String boardId;
	final String scope;
	final int rankSize;

	final RankUtil.IRankResultListener[] listeners;

	final Facade facade;

	SetCommonRankTask(Facade ref,String bi,String sc,int rs,RankUtil.IRankResultListener ...ls) {
		this.facade = ref;
		this.boardId = bi;
		this.scope = sc;
		this.rankSize = rs;
		this.listeners = ls;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		//只取第一个..see it!
		RankUtil.setCommonRank(
			this.boardId,
			this.scope,
			this.rankSize,
			(this.listeners.length > 0) ? this.listeners[0] : null
		);
	}
}
