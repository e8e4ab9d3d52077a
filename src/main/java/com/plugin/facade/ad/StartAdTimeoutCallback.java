/*
 * When the start-ad timer fires, removes every view from the start ad layout and cancels the timer
 * through the manager's current timerId. No hide is reported to any listener on this path.
 */
package com.plugin.facade.ad;

import android.widget.RelativeLayout;

import com.plugin.facade.util.ITimerCallback;
import com.plugin.facade.util.TimerManager;

class StartAdTimeoutCallback implements ITimerCallback {

	final StartAdRunnable owner;
	final RelativeLayout layout;

	StartAdTimeoutCallback(final StartAdRunnable sar,
			final RelativeLayout adLayout) {
		super();
		this.owner = sar;
		this.layout = adLayout;
	}

	@Override
	public void onTimesUp(final short timerID, final Object userData,
			final int flag) {
		this.layout.removeAllViews();
		TimerManager.removeEventListener(this.owner.manager.timerId);
	}
}
