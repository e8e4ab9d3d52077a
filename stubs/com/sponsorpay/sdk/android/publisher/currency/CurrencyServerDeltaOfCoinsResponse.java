/* Stand-in for the SponsorPay SDK's CurrencyServerDeltaOfCoinsResponse: the coins earned since the last request. */
package com.sponsorpay.sdk.android.publisher.currency;

public class CurrencyServerDeltaOfCoinsResponse extends CurrencyServerAbstractResponse {
	private final long deltaOfCoins;

	public CurrencyServerDeltaOfCoinsResponse(long deltaOfCoins) {
		super(null);
		this.deltaOfCoins = deltaOfCoins;
	}

	public long getDeltaOfCoins() {
		return deltaOfCoins;
	}
}
