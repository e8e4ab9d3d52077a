/*
 * Maps each payment outcome to a numeric code and hands it to native code together with the
 * payment type: 0 for success, 1 for cancel, 2 for failure and 3 for time-out. Any extra params
 * are not passed on.
 */
package com.plugin.facade;

import com.plugin.facade.payment.IPaymentResult;

final class PaymentResultListener implements IPaymentResult {

	/* (non-Javadoc)
	 * @see com.plugin.facade.payment.IPaymentResult#onCancel(int, java.lang.Object[])
	 */
	public void onCancel(int type, Object... params) {
		JNIApi.onPaymentResult(1,type);
	}

	/* (non-Javadoc)
	 * @see com.plugin.facade.payment.IPaymentResult#onFailure(int, java.lang.Object[])
	 */
	public void onFailure(int type, Object... params) {
		JNIApi.onPaymentResult(2, type);
	}

	/* (non-Javadoc)
	 * @see com.plugin.facade.payment.IPaymentResult#onSuccess(int, java.lang.Object[])
	 */
	public void onSuccess(int type, Object... params) {
		JNIApi.onPaymentResult(0, type);
	}

	/* (non-Javadoc)
	 * @see com.plugin.facade.payment.IPaymentResult#onTimesOut(int, java.lang.Object[])
	 */
	public void onTimesOut(int type, Object... params) {
		JNIApi.onPaymentResult(3, type);
	}

}
