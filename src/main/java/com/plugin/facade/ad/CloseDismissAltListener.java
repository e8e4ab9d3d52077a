/*
 * Dialog button handler that only dismisses the dialog and then reports a hide to the
 * MoreAppsDialog's listener, skipping the call when the listener is null.
 */
package com.plugin.facade.ad;

import android.content.DialogInterface;

class CloseDismissAltListener implements DialogInterface.OnClickListener {

	final MoreAppsDialog owner;

	CloseDismissAltListener(final MoreAppsDialog md) {
		super();
		this.owner = md;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		if (this.owner.listener != null)
			this.owner.listener.onAdHide();
	}

}
