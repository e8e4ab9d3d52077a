/*
 * Continue-button handler for the pause ad. It removes every view from the ad layout, then passes
 * the clicked view as the hide argument to the runnable's listener, if one is set.
 */
package com.plugin.facade.ad;

import android.view.View;
import android.widget.RelativeLayout;

class PauseAdContinueListener implements View.OnClickListener {

	final PauseAdRunnable owner;

	final RelativeLayout layout;

	PauseAdContinueListener(final PauseAdRunnable par, final RelativeLayout l) {
		super();
		this.owner = par;
		this.layout = l;
	}

	@Override
	public void onClick(final View v) {
		this.layout.removeAllViews();
		if (this.owner.listener != null) {
			this.owner.listener.onAdHide(v);
		}
	}
}
