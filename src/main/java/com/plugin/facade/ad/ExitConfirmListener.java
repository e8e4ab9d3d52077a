/*
 * Dialog button handler that finishes the manager's activity and then ends the process, whichever
 * button was pressed.
 */
package com.plugin.facade.ad;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
	final GameAdManager manager;

	ExitConfirmListener(GameAdManager a_mngr) {
		manager = a_mngr;
	}

	public void onClick(DialogInterface dialog, int which) {
		manager.activity.finish();
		System.exit(0);
	}

}
