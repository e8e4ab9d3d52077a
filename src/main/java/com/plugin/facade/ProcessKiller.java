package com.plugin.facade;

import android.content.Context;

class ProcessKiller {

	static void killProcess(Context ctx) {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
