/*
 * Click handler for the exit ad's promotion button: it clears the ad layout, then ends the process
 * with System.exit(0).
 */
package com.plugin.facade.ad;

import android.view.View;
import android.widget.RelativeLayout;

class AdQuitClickListener implements View.OnClickListener {
	final RelativeLayout layout;
	final AdQuitRunnable parent;

	AdQuitClickListener(AdQuitRunnable a_parent, RelativeLayout a_layout) {
		parent = a_parent;
		layout = a_layout;
	}

	public void onClick(View v) {
		layout.removeAllViews();
		System.exit(0);
	}

}
