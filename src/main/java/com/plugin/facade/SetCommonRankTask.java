/*
 * Submits a name and a score to a common leaderboard when run. Only the first of the given
 * listeners is passed to RankUtil.setCommonRank, or null when none were given.
 */
package com.plugin.facade;

import com.plugin.facade.rank.RankUtil;

class SetCommonRankTask implements Runnable {

	final String boardId;
	final String name;
	final int value;

	/**
	 * Calling the constructor with no listeners gives an empty array, which run turns into a null
	 * listener.
	 */
	final RankUtil.IRankResultListener[] listeners;

	final Facade facade;

	SetCommonRankTask(Facade ref,String bi,String nm,int val,RankUtil.IRankResultListener ...ls) {
		this.facade = ref;
		this.boardId = bi;
		this.name = nm;
		this.value = val;
		this.listeners = ls;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		//只取第一个..see it!
		RankUtil.setCommonRank(
			this.boardId,
			this.name,
			this.value,
			(this.listeners.length > 0) ? this.listeners[0] : null
		);
	}
}
