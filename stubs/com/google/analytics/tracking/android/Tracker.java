/* Stand-in for Google Analytics' Tracker: keeps and prints each event sent. */
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Tracker {
	/** Every event, oldest first, as "category/action/label/value". */
	public final List<String> events = Collections.synchronizedList(new ArrayList<String>());

	public void sendEvent(String category, String action, String label, Long value) {
		String event = category + "/" + action + "/" + label + "/" + value;
		events.add(event);
		System.out.println("Tracker sendEvent " + event);
	}
}
