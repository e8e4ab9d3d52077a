/*
 * View notifier that TapjoyAd registers after connecting; each of the four open and close events
 * only logs its name, and the view type is unused.
 */
package com.plugin.facade.free;

import com.tapjoy.TapjoyLog;
import com.tapjoy.TapjoyViewNotifier;

class TapjoyViewCallback implements TapjoyViewNotifier {
	final TapjoyAd ad;

	TapjoyViewCallback(TapjoyAd ad) {
		this.ad = ad;
	}

	@Override
	public void viewDidClose(int viewType) {
		TapjoyLog.i("TapjoyAd", "viewDidClose");
	}

	@Override
	public void viewDidOpen(int viewType) {
		TapjoyLog.i("TapjoyAd", "viewDidOpen");
	}

	@Override
	public void viewWillClose(int viewType) {
		TapjoyLog.i("TapjoyAd", "viewWillClose");
	}

	@Override
	public void viewWillOpen(int viewType) {
		TapjoyLog.i("TapjoyAd", "viewWillOpen");
	}

}
