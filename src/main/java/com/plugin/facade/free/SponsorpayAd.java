/*
 * Free-coin provider backed by SponsorPay. init starts the SDK with the configured app id, the
 * token and the facade's unique identifier. showOffers launches the offer wall activity.
 * requestCoins asks the currency server for new coins, and the answer comes back through
 * SponsorpayCoinListener.
 */
package com.plugin.facade.free;

import android.app.Activity;

import com.plugin.facade.Facade;
import com.sponsorpay.sdk.android.SponsorPay;
import com.sponsorpay.sdk.android.publisher.SponsorPayPublisher;
import com.sponsorpay.sdk.android.utils.SponsorPayLogger;

import org.json.JSONObject;

public class SponsorpayAd extends AbsFreeCoin {
	private void fetchCoins(IFreeResultListener listener) {
		// With a null listener no server request is made, since nothing could receive the result.
		if (null == listener) {
			return;
		}

		try {
			SponsorpayCoinListener coinsListener = new SponsorpayCoinListener(
					this, listener);
			SponsorPayPublisher.requestNewCoins(activity, coinsListener,
					config.optString("sponsorpay_currency"));
		} catch (RuntimeException e) {
			SponsorPayLogger.e("SponsorpayAd", "SponsorPay SDK Exception: ", e);
		}
	}

	@Override
	public void showOffers() {
		try {
			// The offer wall is started with request code 255, which returns with its result to
			// the activity's onActivityResult.
			activity.startActivityForResult(
					SponsorPayPublisher.getIntentForOfferWallActivity(activity,
							true, config.optString("sponsorpay_currency"),
							null), 255);

			Facade.Instance().trackEvent("FREE_COIN", "SPONSORPAY_SHOW", 0l);

		} catch (RuntimeException e) {
			SponsorPayLogger.e("SponsorpayAd", "SponsorPay SDK Exception: ", e);
		}
	}

	@Override
	public void init(Activity activity, JSONObject config) {
		super.init(activity, config);

		try {
			// SDK exceptions during start are logged at debug level and swallowed, so init still
			// completes.
			SponsorPay.start(config.optString("sponsorpay_appid"), Facade
					.Instance().getUniqueIdentifier(),
					config.optString("sponsorpay_token"), activity);
		} catch (RuntimeException e) {
			SponsorPayLogger.d("SponsorpayAd", e.getLocalizedMessage());
			// treat SDK initialization exception
		}
	}

	@Override
	public void requestCoins(IFreeResultListener listener) {
		fetchCoins(listener);
	}

	@Override
	public void pause() {
	}
}
