/*
 * Click handler that hides the owning banner by posting a BannerHideRunnable to the banner
 * activity's UI thread.
 */
package com.plugin.facade.ad;

import android.view.View;

class BannerClickListener implements View.OnClickListener {

	final BannerAd banner;

	BannerClickListener(final BannerAd banner) {
		super();
		this.banner = banner;
	}

	@Override
	public void onClick(final View v) {
		this.banner.activity.runOnUiThread(new BannerHideRunnable(this));
	}

}
