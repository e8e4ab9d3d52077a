/*
 * Performs the same steps as CloseConfirmAltListener. It calls "cc" through SOMaster.invoke with
 * the interstitial's activity and stored config, dismisses the clicked dialog, and then notifies
 * the owner's listener of a hide if it is not null.
 */
package com.plugin.facade.ad;

import android.content.Context;
import android.content.DialogInterface;

import com.plugin.facade.SOMaster;

import org.json.JSONObject;

class CloseConfirmListener implements DialogInterface.OnClickListener {
	final MoreAppsDialog owner;
	final JSONObject config;

	CloseConfirmListener(final MoreAppsDialog md, final JSONObject config) {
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
