/*
 * Forwards the Tapjoy connect result to its TapjoyAd: a failure is logged there, and a success
 * registers the points and view notifiers.
 */
package com.plugin.facade.free;

import com.tapjoy.TapjoyConnectNotifier;

class TapjoyConnectCallback implements TapjoyConnectNotifier {
	final TapjoyAd ad;

	TapjoyConnectCallback(TapjoyAd ad) {
		this.ad = ad;
	}

	@Override
	public void connectFail() {
		ad.onConnectFailed();
	}

	@Override
	public void connectSuccess() {
		ad.registerNotifiers();
	}
}
