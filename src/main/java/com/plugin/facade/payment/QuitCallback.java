package com.plugin.facade.payment;

import android.content.DialogInterface;

import com.plugin.facade.ProcessKiller;

/**
 * The outcome of the quit dialog: confirm ends the game, cancel goes back to it.
 */
public class QuitCallback implements DialogInterface.OnClickListener {

	final AbsPaymentAdaptor adaptor;

	public QuitCallback(AbsPaymentAdaptor adaptor) {
		this.adaptor = adaptor;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Either button closes the dialog; only the positive one ends the process.
		dialog.dismiss();
		if (which == DialogInterface.BUTTON_POSITIVE) {
			ProcessKiller.killProcess(adaptor.activity);
		}
	}
}
