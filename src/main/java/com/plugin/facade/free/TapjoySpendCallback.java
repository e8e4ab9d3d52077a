/*
 * Result notifier for TapjoyAd.spendPoints; both the success total and the failure message are
 * only written to the Tapjoy log.
 */
package com.plugin.facade.free;

import com.tapjoy.TapjoyLog;
import com.tapjoy.TapjoySpendPointsNotifier;

class TapjoySpendCallback implements TapjoySpendPointsNotifier {
	final TapjoyAd ad;

	TapjoySpendCallback(TapjoyAd ad) {
		this.ad = ad;
	}

	@Override
	public void getSpendPointsResponse(String currencyName, int pointTotal) {
		TapjoyLog.i("TapjoyAd", "spendTapPoints : " + pointTotal);
	}

	@Override
	public void getSpendPointsResponseFailed(String error) {
		TapjoyLog.i("TapjoyAd", "spendTapPoints error : " + error);
	}

}
