/* Stand-in for Tapjoy's TapjoyConnectNotifier: the result of requestTapjoyConnect. */
package com.tapjoy;

public interface TapjoyConnectNotifier {
	void connectSuccess();

	void connectFail();
}
