/*
 * Declares the billing module that the Facade instantiates by class name from plugin.json.
 * createModule calls onCreate with the activity and the whole properties object. Facade.init then
 * calls setCallback, and does so only on the billing module.
 */
package com.plugin.facade.payment;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

/**
 * A billing adaptor; the properties name the class the Facade creates.
 */
public interface IPaymentAdaptor {
	public void doBilling(int itemId);

	public void doBilling(int itemId, int orderType, String dialogText);

	public void doBilling(int itemId, Activity act);

	public IPaymentResult getCallback();

	public JSONObject getPaymentInfo();

	public int getType();

	public boolean isBillingPurchased(int itemId);

	public boolean isBillingSupported();

	public boolean isMusicOn();

	public boolean moreGame();

	/**
	 * Facade.onActivityResult calls this on the billing module for every result and ignores the
	 * boolean it returns.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data);

	public boolean onCreate(Activity activity, JSONObject paymentInfo);

	public void onDestroy();

	public void onPause();

	/**
	 * Facade.quit calls this on the UI thread.
	 */
	public boolean onQuit();

	public void onResume();

	public void onStart();

	public void onStop();

	public void setCallback(IPaymentResult callback);
}
