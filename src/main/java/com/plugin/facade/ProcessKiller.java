/*
 * Kills the app's own process by passing its pid to Process.killProcess.
 */
package com.plugin.facade;

import android.content.Context;

public class ProcessKiller {

	public static void killProcess(Context ctx) {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
