/*
 * Default IPaymentAdaptor base for payment channels. onCreate stores the activity and payment
 * info, and setCallback stores the result callback. Most lifecycle and billing methods are no-ops
 * or fixed answers for subclasses to override. onQuit shows the facade's quit dialog with a
 * QuitCallback and returns false.
 */
package com.plugin.facade.payment;

import android.app.Activity;
import android.content.Intent;

import com.plugin.facade.Facade;

import org.json.JSONObject;

public abstract class AbsPaymentAdaptor implements IPaymentAdaptor {
	protected Activity activity;
	protected IPaymentResult callback;
	protected JSONObject paymentInfo;
	protected int type = 0;

	@Override
	public void doBilling(int itemId) {
		// Forwards with orderType 1 and no dialog text, so a subclass need only override the
		// three-argument form.
		this.doBilling(itemId, 1, null);
	}

	@Override
	public void doBilling(int itemId, int orderType, String dialogText) {
	}

	@Override
	public void doBilling(int itemId, Activity act) {
		// Only records the activity; no billing is started.
		this.activity = act;
	}

	@Override
	public IPaymentResult getCallback() {
		return this.callback;
	}

	@Override
	public JSONObject getPaymentInfo() {
		return this.paymentInfo;
	}

	@Override
	public int getType() {
		return this.type;
	}

	@Override
	public boolean isBillingPurchased(int itemId) {
		// Every item counts as purchased, and billing as supported, unless a subclass overrides
		// these.
		return true;
	}

	@Override
	public boolean isBillingSupported() {
		return true;
	}

	@Override
	public boolean isMusicOn() {
		return true;
	}

	@Override
	public boolean moreGame() {
		return false;
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	@Override
	public boolean onCreate(Activity activity, JSONObject paymentInfo) {
		this.activity = activity;
		this.paymentInfo = paymentInfo;

		return true;
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public boolean onQuit() {
		Facade.showQuitDlg(activity, new QuitCallback(this));
		return false;
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void setCallback(final IPaymentResult callback) {
		this.callback = callback;
	}

}
