/*
 * Close-button handler for the custom ad. It removes every view from the ad layout and passes the
 * clicked view as the hide argument to the runnable's listener, if there is one.
 */
package com.plugin.facade.ad;

import android.view.View;
import android.widget.RelativeLayout;

class CustomAdCloseListener implements View.OnClickListener {

	final CustomAdRunnable owner;
	final RelativeLayout layout;

	CustomAdCloseListener(final CustomAdRunnable car,
			final RelativeLayout layout) {
		super();
		this.owner = car;
		this.layout = layout;
	}

	@Override
	public void onClick(final View v) {
		this.layout.removeAllViews();
		if (this.owner.listener != null)
			this.owner.listener.onAdHide(v);
	}

}
