package com.plugin.facade;

/**
 * Class HideBannerTask
 * 
 */
class HideBannerTask implements Runnable{

	final Facade facade;
	HideBannerTask(Facade faca){
		facade = faca;
	}
	
	@Override
	public void run() {
		facade.bannerAd.hideBanner();
	}

}
