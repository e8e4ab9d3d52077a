package com.plugin.facade.util;

/**
 * Called by the TimerManager when a timer's time is up.
 */
public interface ITimerCallback {
	/**
	 * Runs on the main thread with the id addEventListener returned and the userData and flag
	 * given to it.
	 */
	public void onTimesUp(short timerID, Object userData, int flag);
}
