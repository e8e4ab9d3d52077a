/*
 * Dismisses the dialog, then reports the pressed button code to the manager's listener via
 * onAdHide if a listener is set.
 */
package com.plugin.facade.ad;

import android.content.DialogInterface;

class DialogAdHideListener implements DialogInterface.OnClickListener {
	final GameAdManager manager;

	DialogAdHideListener(GameAdManager a_mngr) {
		manager = a_mngr;
	}

	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();

		if (manager.listener != null) {
			manager.listener.onAdHide(which);
		}
	}

}
