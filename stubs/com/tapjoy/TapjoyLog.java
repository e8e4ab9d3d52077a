/* Stand-in for Tapjoy's TapjoyLog: writes to android.util.Log and keeps each line. */
package com.tapjoy;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TapjoyLog {
	/** Every line logged, oldest first, as "tag: message". */
	public static final List<String> lines = Collections.synchronizedList(new ArrayList<String>());

	private TapjoyLog() {
	}

	public static void i(String tag, String message) {
		lines.add(tag + ": " + message);
		Log.i(tag, String.valueOf(message));
	}
}
