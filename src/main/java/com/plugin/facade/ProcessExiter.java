/*
 * Ends the app by calling System.exit with status 0, whatever context is given.
 */
package com.plugin.facade;

import android.content.Context;

class ProcessExiter {

	static void exitApp(Context ctx) {
		System.exit(0);
	}
}
