/* Stand-in for the native game's side of the JNI bridge: keeps and prints each call it receives. */
package com.plugin.facade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JNIApi {
	/** Every call, oldest first, e.g. "onPaymentResult(0,5)" or "onDataLoadedSuccess(1,data)". */
	public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	private static void record(String call) {
		calls.add(call);
		System.out.println("JNIApi " + call);
	}

	public static void onPaymentResult(int code, int type) {
		record("onPaymentResult(" + code + "," + type + ")");
	}

	public static void onDataLoadedSuccess(int id, String data) {
		record("onDataLoadedSuccess(" + id + "," + data + ")");
	}

	public static void onDataLoadedFailure(int id, String data) {
		record("onDataLoadedFailure(" + id + "," + data + ")");
	}
}
