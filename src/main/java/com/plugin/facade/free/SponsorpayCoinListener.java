/*
 * Receives the SponsorPay currency server's answer to one coin request. A delta response is passed
 * on to the game listener and tracked as a success event. An error response is only logged.
 */
package com.plugin.facade.free;

import com.plugin.facade.Facade;
import com.sponsorpay.sdk.android.publisher.currency.CurrencyServerAbstractResponse;
import com.sponsorpay.sdk.android.publisher.currency.CurrencyServerDeltaOfCoinsResponse;
import com.sponsorpay.sdk.android.publisher.currency.SPCurrencyServerListener;
import com.sponsorpay.sdk.android.utils.SponsorPayLogger;

class SponsorpayCoinListener implements SPCurrencyServerListener {
	final SponsorpayAd ad;
	final IFreeResultListener listener;

	SponsorpayCoinListener(SponsorpayAd ad, IFreeResultListener listener) {
		this.ad = ad;
		this.listener = listener;
	}

	@Override
	public void onSPCurrencyDeltaReceived(
			CurrencyServerDeltaOfCoinsResponse response) {
		SponsorPayLogger.e("SponsorpayAd",
				"GetSponsorPayCoin:" + response.getErrorMessage());
		// The coin delta is cast to int before it reaches the listener, and a delta of zero is
		// passed on as well.
		listener.onResult((int) response.getDeltaOfCoins());

		Facade.Instance().trackEvent("FREE_COIN",
				"SPONSORPAY_GETCOIN_SUCCESS", 0l);
	}

	@Override
	public void onSPCurrencyServerError(CurrencyServerAbstractResponse response) {
		SponsorPayLogger.e("SponsorpayAd",
				"GetSponsorPayCoin :" + response.getErrorMessage());
	}

}
