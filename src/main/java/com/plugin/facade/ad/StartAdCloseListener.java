/*
 * Close handler for the start ad. It removes every view from the layout, cancels the start-ad
 * timeout through the manager's current timerId so the timer cannot fire later, and reports a hide
 * with the clicked view.
 */
package com.plugin.facade.ad;

import android.view.View;
import android.widget.RelativeLayout;

import com.plugin.facade.util.TimerManager;

class StartAdCloseListener implements View.OnClickListener {

	final StartAdRunnable owner;
	final RelativeLayout layout;

	StartAdCloseListener(final StartAdRunnable sar,
			final RelativeLayout layout) {
		super();
		this.owner = sar;
		this.layout = layout;
	}

	@Override
	public void onClick(final View v) {
		this.layout.removeAllViews();
		TimerManager.removeEventListener(this.owner.manager.timerId);
		if (this.owner.listener != null)
			this.owner.listener.onAdHide(v);
	}

}
