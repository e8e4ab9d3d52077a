/*
 * Base for the ad adapters. init stores the activity, the JSON config and the listener, and
 * isReady reports a loaded flag that subclasses set. The lifecycle hooks are empty for subclasses
 * to override, and destroy clears the stored references through reset.
 */
package com.plugin.facade.ad;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Class AbsAndroidAd
 * 
 */
public abstract class AbsAndroidAd implements AdProvider {
	public boolean loaded = false;
	protected JSONObject config;
	protected IAdListener listener;
	protected Activity activity = null;

	@Override
	public void init(Activity activity, JSONObject config, IAdListener listener) {
		this.activity = activity;
		this.config = config;
		this.listener = listener;
	}

	@Override
	public void show(boolean toShow, IAdListener listener, Object... params){
		// Every show replaces the stored listener, so passing null here drops the one given to
		// init.
		this.listener = listener;
	}
	
	public void showAd(boolean toShow) {
		show(toShow, null);
	}
	
	@Override
	public boolean isReady() {
		return loaded;
	}

	@Override
	public String getName() {
		return "";
	}

	public void reset() {
		this.activity = null;
		this.config = null;
		this.listener = null;
	}

	/**
	 * pause event
	 */
	public void pause() {
		
	}

	/**
	 * start event
	 */
	public void start() {
		
	}

	/**
	 * stop event
	 */
	public void stop() {
		
	}

	/**
	 * resume event
	 */
	public void resume() {
		
	}

	/**
	 * destroy event
	 */
	public void destroy() {
		reset();
	}
}
