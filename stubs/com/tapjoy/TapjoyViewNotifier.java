/* Stand-in for Tapjoy's TapjoyViewNotifier: told when a Tapjoy view opens or closes. */
package com.tapjoy;

public interface TapjoyViewNotifier {
	void viewWillOpen(int viewType);

	void viewDidOpen(int viewType);

	void viewWillClose(int viewType);

	void viewDidClose(int viewType);
}
