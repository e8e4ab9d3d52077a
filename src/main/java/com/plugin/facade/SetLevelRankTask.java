/*
 * Submits a name, a score and a level to a level leaderboard when run. Only the first of the given
 * listeners is passed to RankUtil.setLevelRank, or null when the array is empty.
 */
package com.plugin.facade;

import com.plugin.facade.rank.RankUtil;

class SetLevelRankTask implements Runnable {

	final String boardId;
	final String name;
	final int value;
	final int level;

	/**
	 * Calling the constructor with no listeners gives an empty array, so run passes null.
	 */
	final RankUtil.IRankResultListener[] listeners;

	final Facade facade;

	SetLevelRankTask(Facade ref,String bi,String nm,int val,int lv,RankUtil.IRankResultListener...ls) {
		this.facade = ref;
		this.boardId = bi;
		this.name = nm;
		this.value = val;
		this.level = lv;
		this.listeners = ls;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		//只取第一个..see it!
		RankUtil.setLevelRank(
			this.boardId,
			this.name,
			this.value,
			this.level,
			(this.listeners.length > 0) ? this.listeners[0] : null
		);
	}
}
