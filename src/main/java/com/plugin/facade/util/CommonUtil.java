package com.plugin.facade.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

/**
 * Toasts on the main thread, and the game screen's boost.
 */
public class CommonUtil {

	public static Context context;

	public static void Toast(String message) {
		Toast(message, false);
	}

	public static void Toast(final String message, final boolean longTime) {
		// Copied so that a later change to context does not affect this toast. With null, nothing
		// is shown.
		final Context ctx = context;
		if (null == ctx) return;
		// Posted to the main looper, so Toast may be called from any thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				android.widget.Toast.makeText(ctx, message,
						longTime ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Keeps the screen on while the game runs.
	 */
	public static void boost(Activity activity) {
		if (null != activity) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
