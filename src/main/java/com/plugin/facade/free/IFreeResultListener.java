package com.plugin.facade.free;

/**
 * Receives the free coins earned.
 */
public interface IFreeResultListener {
	public void onResult(int coins);
}
