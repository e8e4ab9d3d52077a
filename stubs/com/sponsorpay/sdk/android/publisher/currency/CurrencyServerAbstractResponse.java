/* Stand-in for the SponsorPay SDK's CurrencyServerAbstractResponse: a currency server answer, with its error message if any. */
package com.sponsorpay.sdk.android.publisher.currency;

public class CurrencyServerAbstractResponse {
	private final String errorMessage;

	public CurrencyServerAbstractResponse(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/** The error message, or null for a successful answer. */
	public String getErrorMessage() {
		return errorMessage;
	}
}
