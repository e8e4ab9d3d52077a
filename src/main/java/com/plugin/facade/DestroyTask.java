/*
 * Releases the facade's ad and billing objects, each only if non-null, then clears the static
 * activity and the facade's context.
 */
package com.plugin.facade;

/**
 * Class DestroyTask
 * 
 */
class DestroyTask implements Runnable {
	final Facade facade;

	DestroyTask(Facade f) {
		facade = f;
	}

	@Override
	public void run() {
		if (facade.interstitialAd != null)
			facade.interstitialAd.destroy();
		if (facade.bannerAd != null)
			facade.bannerAd.destroy();
		if (facade.billingPlugin != null)
			facade.billingPlugin.onDestroy();
		Facade.activity = null;
		facade.context = null;
	}

}
