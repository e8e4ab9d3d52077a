/*
 * Handles the continue button on the pass-level ad layout: empties the layout, then reports
 * onAdHide to the parent runnable's listener when one is set.
 */
package com.plugin.facade.ad;

import android.view.View;
import android.widget.RelativeLayout;

class AdContinueClickListener implements View.OnClickListener {
	final RelativeLayout layout;
	final AdContinueRunnable parent;

	AdContinueClickListener(AdContinueRunnable a_parent,
			RelativeLayout a_layout) {
		parent = a_parent;
		layout = a_layout;
	}

	public void onClick(View v) {
		layout.removeAllViews();

		if (parent.listener != null)
			parent.listener.onAdHide(v);
	}

}
