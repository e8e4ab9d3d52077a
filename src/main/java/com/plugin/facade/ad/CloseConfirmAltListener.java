/*
 * Dialog button handler for a MoreAppsDialog. It calls the method named "cc" through
 * SOMaster.invoke, passing the interstitial's activity as the Context and this config, then
 * dismisses the dialog and reports a hide to the dialog's listener when one is set.
 */
package com.plugin.facade.ad;

import android.content.Context;
import android.content.DialogInterface;

import com.plugin.facade.SOMaster;

import org.json.JSONObject;

class CloseConfirmAltListener implements DialogInterface.OnClickListener {

	final MoreAppsDialog owner;
	final JSONObject config;

	CloseConfirmAltListener(final MoreAppsDialog md, final JSONObject config) {
		super();
		this.owner = md;
		this.config = config;
	}

	public void onClick(final DialogInterface dialog, final int which) {
		SOMaster.invoke(this.owner.interstitial.activity, "cc",
				new Class[] { Context.class, JSONObject.class }, new Object[] {
						this.owner.interstitial.activity, this.config });
		dialog.dismiss();
		if (this.owner.listener != null)
			this.owner.listener.onAdHide();
	}

}
