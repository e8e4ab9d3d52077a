/*
 * Earned-points notifier registered after connecting; it only logs a fixed message, ignores the
 * amount and credits no coins.
 */
package com.plugin.facade.free;

import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyLog;

class TapjoyEarnedPointsCallback implements TapjoyEarnedPointsNotifier {
	final TapjoyAd ad;

	TapjoyEarnedPointsCallback(TapjoyAd ad) {
		this.ad = ad;
	}

	@Override
	public void earnedTapPoints(int amount) {
		TapjoyLog.i("TapjoyAd", "viewWillOpen");
	}

}
