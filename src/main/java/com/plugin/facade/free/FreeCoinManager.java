/*
 * Combines the free-coin providers behind one FreeCoinProvider. init creates a Tapjoy provider,
 * then a SponsorPay provider, in that fixed order. setMode picks one and opens its offer wall,
 * while coin requests, events and pause go to every provider. init must run before any other call,
 * because the list is created there.
 */
package com.plugin.facade.free;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

public final class FreeCoinManager implements FreeCoinProvider {
	ArrayList<FreeCoinProvider> providers;
	int selectedIndex = 0;

	public static enum FREECOIN_MODE {
		DISABLE(0), RANDOM(1), TAPJOY(2), SPONSORPAY(3);

		public static FREECOIN_MODE valueOf(int value) {
			// Any value other than 0, 2 or 3 maps to RANDOM, e.g. 7 gives RANDOM.
			switch (value) {
			case 0:
				return DISABLE;
			case 2:
				return TAPJOY;
			case 3:
				return SPONSORPAY;
			case 1:
			default:
				return RANDOM;
			}
		}

		private int idx;

		private FREECOIN_MODE(int idx) {
			this.idx = idx;
		}

		// Index into the provider list: TAPJOY -> 0, SPONSORPAY -> 1
		public int getProviderIndex() {
			return idx - TAPJOY.idx;
		}
	}

	@Override
	public void showOffers() {
		providers.get(selectedIndex).showOffers();
	}

	@Override
	public void init(Activity activity, JSONObject config) {
		// Calling init again keeps the list and appends two more providers, so indexes 0 and 1
		// still point at the first pair.
		if (null == providers) {
			providers = new ArrayList<FreeCoinProvider>();
		}

		FreeCoinProvider tapjoy = new TapjoyAd();
		tapjoy.init(activity, config);
		providers.add(tapjoy);

		FreeCoinProvider sponsorpay = new SponsorpayAd();
		sponsorpay.init(activity, config);
		providers.add(sponsorpay);
	}

	public void setMode(FREECOIN_MODE mode) {
		switch (mode) {
		case DISABLE:
			// DISABLE leaves the selection unchanged and shows no offers.
			return;

		case TAPJOY:
		case SPONSORPAY:
			selectedIndex = mode.getProviderIndex();
			break;

		case RANDOM:
		default:
			// With two providers this gives 0 or 1; e.g. nextInt returning 73421 gives 73421 % 2 =
			// 1, which selects SponsorPay.
			Random generator = new Random(System.currentTimeMillis());
			selectedIndex = generator.nextInt(100000) % providers
					.size();
			break;
		}

		showOffers();
	}

	@Override
	public void requestCoins(IFreeResultListener listener) {
		for (FreeCoinProvider provider : providers) {
			provider.requestCoins(listener);
		}
	}

	@Override
	public void sendEvent(String eventName) {
		for (FreeCoinProvider provider : providers) {
			provider.sendEvent(eventName);
		}
	}

	@Override
	public void pause() {
		for(FreeCoinProvider provider : providers){
			provider.pause();
		}
	}
}
