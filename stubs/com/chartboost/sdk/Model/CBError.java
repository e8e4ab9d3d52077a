/* Stand-in for the Chartboost SDK's CBError: the kinds of impression and click failures. */
package com.chartboost.sdk.Model;

public final class CBError {
	private CBError() {
	}

	public enum CBImpressionError {
		INTERNAL, INTERNET_UNAVAILABLE, NO_AD_FOUND
	}

	public enum CBClickError {
		INTERNAL, URI_INVALID
	}
}
