/* Stand-in for the SponsorPay SDK's SponsorPayPublisher: the offer-wall intent and a coin balance paid out as deltas. */
package com.sponsorpay.sdk.android.publisher;

import android.content.Context;
import android.content.Intent;

import com.sponsorpay.sdk.android.SponsorPay;
import com.sponsorpay.sdk.android.publisher.currency.CurrencyServerAbstractResponse;
import com.sponsorpay.sdk.android.publisher.currency.CurrencyServerDeltaOfCoinsResponse;
import com.sponsorpay.sdk.android.publisher.currency.SPCurrencyServerListener;

import java.util.HashMap;

public final class SponsorPayPublisher {
	public static final String ACTION_OFFER_WALL = "com.sponsorpay.OFFER_WALL";
	public static final String OFFER_WALL_ACTIVITY = "com.sponsorpay.sdk.android.publisher.OfferWallActivity";

	/** All coins ever earned. */
	public static long totalCoins;
	/** Coins earned since the last requestNewCoins. */
	public static long unclaimedCoins;
	public static int requestCount;

	private SponsorPayPublisher() {
	}

	/** Earns coins, as a user finishing an offer would; the next requestNewCoins pays them out. */
	public static synchronized void earnCoins(long coins) {
		totalCoins += coins;
		unclaimedCoins += coins;
	}

	/** Zeroes the balance and request count, for tests. */
	public static synchronized void reset() {
		totalCoins = 0;
		unclaimedCoins = 0;
		requestCount = 0;
	}

	public static Intent getIntentForOfferWallActivity(Context context, Boolean shouldStayOpen,
			String currency, HashMap<String, String> params) {
		Intent intent = new Intent(ACTION_OFFER_WALL).setClassName(context, OFFER_WALL_ACTIVITY);
		intent.putExtra("appId", SponsorPay.appId);
		intent.putExtra("userId", SponsorPay.userId);
		intent.putExtra("shouldStayOpen", shouldStayOpen != null && shouldStayOpen);
		intent.putExtra("currency", currency);
		if (params != null)
			intent.putExtra("params", params);
		return intent;
	}

	/** Answers the coins earned since the last request, or an error when SponsorPay was not started. */
	public static void requestNewCoins(Context context, SPCurrencyServerListener listener, String currency) {
		long delta;
		synchronized (SponsorPayPublisher.class) {
			requestCount++;
			if (!SponsorPay.started) {
				delta = -1;
			} else {
				delta = unclaimedCoins;
				unclaimedCoins = 0;
			}
		}
		if (delta < 0)
			listener.onSPCurrencyServerError(new CurrencyServerAbstractResponse("SponsorPay not started"));
		else
			listener.onSPCurrencyDeltaReceived(new CurrencyServerDeltaOfCoinsResponse(delta));
	}
}
