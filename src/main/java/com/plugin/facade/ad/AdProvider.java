package com.plugin.facade.ad;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Interface AdProvider
 * 
 */
public interface AdProvider {
	/**
	 * init the ad
	 * @param activity
	 * @param config
	 * @param listener
	 */
	public void init(Activity activity, JSONObject config, IAdListener listener);

	/**
	 * show or hide the ad
	 * @param toShow
	 * @param listener
	 * @param params
	 */
	public void show(boolean toShow, IAdListener listener, Object... params);

	/**
	 * whether the ad is ready
	 */
	public boolean isReady();

	/**
	 * get the ad name
	 */
	public String getName();

	/**
	 * reset the ad
	 */
	public void reset();
}
