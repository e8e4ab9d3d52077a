/* Stand-in for the SponsorPay SDK's SPCurrencyServerListener: the answer to requestNewCoins. */
package com.sponsorpay.sdk.android.publisher.currency;

public interface SPCurrencyServerListener {
	void onSPCurrencyDeltaReceived(CurrencyServerDeltaOfCoinsResponse response);

	void onSPCurrencyServerError(CurrencyServerAbstractResponse response);
}
