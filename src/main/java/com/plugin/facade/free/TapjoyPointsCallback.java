/*
 * Handles Tapjoy's point-total reply for one coin request. A positive total is logged, tracked,
 * handed to the game listener and then spent in full through TapjoyAd.spendPoints.
 */
package com.plugin.facade.free;

import com.plugin.facade.Facade;
import com.tapjoy.TapjoyLog;
import com.tapjoy.TapjoyNotifier;

class TapjoyPointsCallback implements TapjoyNotifier {
	final TapjoyAd ad;
	final IFreeResultListener listener;

	TapjoyPointsCallback(TapjoyAd ad, IFreeResultListener listener) {
		this.ad = ad;
		this.listener = listener;
	}

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		// A total of zero or less is ignored, so the listener is not called at all.
		if (pointTotal > 0) {

			TapjoyLog.i("TapjoyAd", currencyName + " : " + pointTotal);

			Facade.Instance().trackEvent("FREE_COIN",
					"TAPJOY_GETCOIN_SUCCESS", 0l);

			listener.onResult(pointTotal);

			ad.spendPoints(pointTotal);
		}
	}

	@Override
	public void getUpdatePointsFailed(String error) {
		TapjoyLog.i("TapjoyAd", "getUpdatePointsFailed : " + error);
	}
}
