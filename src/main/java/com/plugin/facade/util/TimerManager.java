/*
 * Schedules callbacks on the main looper and tracks each pending one in a shared map keyed by a
 * short id, all under the class lock. Each tick first checks that it is still the map's entry for
 * its id, so removing the id, or reusing it later, silences a tick that was already posted. A
 * repeating tick posts itself again before it calls back. A one-time tick removes its own entry.
 */
package com.plugin.facade.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Timers on the main thread: type 1 fires once, type 2 repeats every interval until removed.
 */
public class TimerManager {

	public static final byte ONCE = 1;
	public static final byte REPEAT = 2;

	static Handler handler;
	static short nextId = 0;
	static final HashMap<Short, Runnable> timers = new HashMap<Short, Runnable>();

	public static synchronized void Init(Context context) {
		if (null == handler) handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Returns the timer's id, never negative.
	 */
	public static synchronized short addEventListener(final ITimerCallback callback, final int interval,
			final byte type, final int flag, final Object userData) {
		Init(null);
		final short id = nextId;
		// The mask wraps the id from 32767 back to 0, so ids are never negative.
		nextId = (short) ((nextId + 1) & Short.MAX_VALUE);
		Runnable tick = new Runnable() {
			public void run() {
				synchronized (TimerManager.class) {
					if (timers.get(id) != this) return;
					if (type == REPEAT) handler.postDelayed(this, interval);
					else timers.remove(id);
				}
				callback.onTimesUp(id, userData, flag);
			}
		};
		timers.put(id, tick);
		handler.postDelayed(tick, interval);
		return id;
	}

	public static synchronized void removeEventListener(short id) {
		Runnable tick = timers.remove(id);
		if (null != tick) handler.removeCallbacks(tick);
	}
}
