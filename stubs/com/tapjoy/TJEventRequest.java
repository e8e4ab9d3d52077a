/* Stand-in for Tapjoy's TJEventRequest: an action an event asks the app to carry out. */
package com.tapjoy;

public class TJEventRequest {
	/** Told when the app has carried out the request. */
	public interface Callback {
		void completed();
	}

	public int type;
	public String identifier;
	public int quantity;
	public Callback callback;

	public TJEventRequest(int type, String identifier, int quantity, Callback callback) {
		this.type = type;
		this.identifier = identifier;
		this.quantity = quantity;
		this.callback = callback;
	}
}
