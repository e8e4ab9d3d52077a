/*
 * Click handler that clears every view from the given layout, then reports onAdHide with the
 * clicked view to the owner's listener if one is set.
 */
package com.plugin.facade.ad;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Class DismissClickListener
 * 
 */
class DismissClickListener implements View.OnClickListener {

	final AdQuitRunnable owner;
	final RelativeLayout layout;

	DismissClickListener(AdQuitRunnable owner, RelativeLayout layout) {
		this.owner = owner;
		this.layout = layout;
	}

	@Override
	public void onClick(View view) {
		layout.removeAllViews();
		if (owner.listener != null)
			owner.listener.onAdHide(view);
	}
}
