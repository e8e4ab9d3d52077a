/*
 * Handles a tap on a sales offer. It starts billing for the stored billing id, logs a SALES_CLICK
 * event with the sales id, then clears the sales layout so the offer disappears.
 */
package com.plugin.facade;

import android.view.View;

/**
* click sales event..
*/
class SalesClickListener implements View.OnClickListener {

	/**sales id*/
	final int salesId;

	/**billing id*/
	final int billingId;

	final Facade facade;

	SalesClickListener(Facade ref, int bid, int sid) {
		this.facade = ref;
		this.billingId = bid;
		this.salesId = sid;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View v) {
		facade.doBilling(billingId);

		facade.trackEvent("SALES_CLICK",""+this.salesId,0L);

		facade.salesLayout.removeAllViews();
	}
}
