package com.plugin.facade.ad;

/**
 * What an ad reports back.
 */
public interface IAdListener {
	/**
	 * The arguments are untyped varargs, so a listener has to check their count and types itself.
	 */
	public void onAdClick(Object... args);

	public void onAdFailed(Object... args);

	public void onAdHide(Object... args);

	public void onAdShow(Object... args);
}
