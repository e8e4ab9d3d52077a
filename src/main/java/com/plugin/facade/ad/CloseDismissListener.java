/*
 * Performs the same steps as CloseDismissAltListener: it dismisses the clicked dialog, then tells
 * the owning dialog's listener of a hide if one exists.
 */
package com.plugin.facade.ad;

import android.content.DialogInterface;

class CloseDismissListener implements DialogInterface.OnClickListener {
	final MoreAppsDialog owner;

	CloseDismissListener(final MoreAppsDialog md) {
		super();
		this.owner = md;
	}

	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		if (this.owner.listener != null)
			this.owner.listener.onAdHide();
	}

}
