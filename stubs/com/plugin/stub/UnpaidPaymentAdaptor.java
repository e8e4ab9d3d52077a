/*
 * Stand-in for a billing service's adaptor: there is no store here, so every billing answers
 * unpaid (onFailure). Only a test's own call to setPaying(true) makes billings pay.
 */
package com.plugin.stub;

import com.plugin.facade.payment.AbsPaymentAdaptor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class UnpaidPaymentAdaptor extends AbsPaymentAdaptor {

	static boolean paying = false;

	/** what the adaptor was asked, in order: "onStart", "doBilling(5)", ... */
	public final List<String> calls = new ArrayList<String>();
	final HashSet<Integer> paid = new HashSet<Integer>();

	public static void setPaying(boolean pay) {
		paying = pay;
	}

	@Override
	public void doBilling(int itemId, int orderType, String dialogText) {
		calls.add("doBilling(" + itemId + ")");
		if (paying) {
			paid.add(itemId);
			callback.onSuccess(itemId);
		} else {
			callback.onFailure(itemId);
		}
	}

	@Override
	public boolean isBillingPurchased(int itemId) {
		return paid.contains(itemId);
	}

	@Override
	public boolean onQuit() {
		calls.add("onQuit");
		return super.onQuit();
	}

	@Override
	public void onStart() {
		calls.add("onStart");
	}

	@Override
	public void onResume() {
		calls.add("onResume");
	}

	@Override
	public void onPause() {
		calls.add("onPause");
	}

	@Override
	public void onStop() {
		calls.add("onStop");
	}

	@Override
	public void onDestroy() {
		calls.add("onDestroy");
	}
}
