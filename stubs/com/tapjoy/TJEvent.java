/* Stand-in for Tapjoy's TJEvent: a named event whose send() records it and reports it sent with no content. */
package com.tapjoy;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TJEvent {
	/** Names of all events sent, oldest first. */
	public static final List<String> sent = Collections.synchronizedList(new ArrayList<String>());

	public final Context context;
	public final String name;
	public final TJEventCallback callback;

	public TJEvent(Context context, String name, TJEventCallback callback) {
		this.context = context;
		this.name = name;
		this.callback = callback;
	}

	public String getName() {
		return name;
	}

	public void send() {
		sent.add(name);
		if (callback != null)
			callback.sendEventCompleted(this, false);
	}
}
