/*
 * Same behavior as the exit confirmation: any button press finishes the manager's activity, then
 * calls System.exit(0).
 */
package com.plugin.facade.ad;

import android.content.DialogInterface;

class FinishAppListener implements DialogInterface.OnClickListener {
	final GameAdManager manager;

	FinishAppListener(GameAdManager a_mngr) {
		manager = a_mngr;
	}

	public void onClick(DialogInterface dialog, int which) {
		manager.activity.finish();
		System.exit(0);
	}

}
