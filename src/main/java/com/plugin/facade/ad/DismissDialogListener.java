/*
 * Dialog button handler that only dismisses its dialog; the stored manager is never used.
 */
package com.plugin.facade.ad;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final GameAdManager manager;

	DismissDialogListener(GameAdManager a_mngr) {
		manager = a_mngr;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
