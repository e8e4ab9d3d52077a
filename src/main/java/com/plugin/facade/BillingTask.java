/*
 * Runnable that logs a DO_BILLING analytics event labelled with the item id, then passes item,
 * amount and payload to the facade's billing plugin.
 */
package com.plugin.facade;

/**
 * Class BillingTask
 * 
 */
class BillingTask implements Runnable {
	final Facade facade;
	final int itemId;
	final int amount;
	final String payload;

	BillingTask(Facade f, int _itemId, int _amount, String _payload) {
		facade = f;
		itemId = _itemId;
		amount = _amount;
		payload = _payload;
	}

	@Override
	public void run() {
		facade.trackEvent("DO_BILLING", "" + itemId, 0l);
		facade.billingPlugin.doBilling(itemId, amount, payload);
	}

}
