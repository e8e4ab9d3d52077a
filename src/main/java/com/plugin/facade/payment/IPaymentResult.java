package com.plugin.facade.payment;

/**
 * The outcome of a billing, for the item type given.
 */
public interface IPaymentResult {
	public void onSuccess(int type, Object... params);

	public void onFailure(int type, Object... params);

	public void onCancel(int type, Object... params);

	public void onTimesOut(int type, Object... params);
}
