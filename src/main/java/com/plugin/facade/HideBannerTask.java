/*
 * Runnable that hides the facade's banner ad, which also drops the banner's reload timer.
 */
package com.plugin.facade;

/**
 * Class HideBannerTask
 * 
 */
class HideBannerTask implements Runnable{

	final Facade facade;
	HideBannerTask(Facade f){
		facade = f;
	}
	
	@Override
	public void run() {
		facade.bannerAd.hideBanner();
	}

}
