/*
 * Click handler that calls PluginUtils.rate with the activity of the owner's manager, then reports
 * onAdHide with the clicked view if a listener is set.
 */
package com.plugin.facade.ad;

import android.view.View;

import com.plugin.facade.util.PluginUtils;

/**
 * Class RateClickListener
 * 
 */
class RateClickListener implements View.OnClickListener {
	final AdQuitRunnable owner;

	RateClickListener(AdQuitRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		PluginUtils.rate(owner.manager.activity);
		if (owner.listener != null)
			owner.listener.onAdHide(view);
	}
}
