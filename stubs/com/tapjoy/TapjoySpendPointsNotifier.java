/* Stand-in for Tapjoy's TapjoySpendPointsNotifier: the answer to spendTapPoints. */
package com.tapjoy;

public interface TapjoySpendPointsNotifier {
	void getSpendPointsResponse(String currencyName, int pointTotal);

	void getSpendPointsResponseFailed(String error);
}
