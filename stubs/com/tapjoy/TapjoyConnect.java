/* Stand-in for Tapjoy's TapjoyConnect: one shared connection holding a points balance in memory. */
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

public final class TapjoyConnect {
	public static final String CURRENCY_NAME = "points";

	private static TapjoyConnect instance;

	public final Context context;
	public final String appId;
	public final String secretKey;
	public final Hashtable<String, String> flags = new Hashtable<String, String>();
	public int balance;
	public int offersShown;
	public boolean autoRefresh;
	public boolean paused;
	public TapjoyEarnedPointsNotifier earnedPointsNotifier;
	public TapjoyViewNotifier viewNotifier;

	private TapjoyConnect(Context context, String appId, String secretKey, Hashtable<String, String> flags) {
		this.context = context;
		this.appId = appId;
		this.secretKey = secretKey;
		if (flags != null)
			this.flags.putAll(flags);
	}

	/** The connection made by requestTapjoyConnect, or null before it. */
	public static synchronized TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public static void requestTapjoyConnect(Context context, String appId, String secretKey,
			Hashtable<String, String> flags, TapjoyConnectNotifier notifier) {
		synchronized (TapjoyConnect.class) {
			instance = new TapjoyConnect(context, appId, secretKey, flags);
		}
		if (notifier != null)
			notifier.connectSuccess();
	}

	/** Drops the shared connection and clears TJEvent.sent, for tests. */
	public static synchronized void reset() {
		instance = null;
		TJEvent.sent.clear();
	}

	public void showOffers() {
		offersShown++;
	}

	public void getTapPoints(TapjoyNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY_NAME, balance);
	}

	/** Deducts amount and reports the new balance, or reports a failure when the balance is short. */
	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		if (amount < 0 || amount > balance) {
			notifier.getSpendPointsResponseFailed("Cannot spend " + amount + " of " + balance + " " + CURRENCY_NAME);
			return;
		}
		balance -= amount;
		notifier.getSpendPointsResponse(CURRENCY_NAME, balance);
	}

	/** Adds earned points to the balance and tells the earned-points notifier. */
	public void awardTapPoints(int amount) {
		balance += amount;
		if (earnedPointsNotifier != null)
			earnedPointsNotifier.earnedTapPoints(amount);
	}

	public void enableDisplayAdAutoRefresh(boolean enable) {
		autoRefresh = enable;
	}

	public void appResume() {
		paused = false;
	}

	public void appPause() {
		paused = true;
	}

	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
		earnedPointsNotifier = notifier;
	}

	public void setTapjoyViewNotifier(TapjoyViewNotifier notifier) {
		viewNotifier = notifier;
	}
}
