/* Stand-in for Unity's UnityPlayer: keeps and prints each message sent to the game's scripts. */
package com.unity3d.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {
	/** Every message sent, oldest first, as {gameObject, method, message}. */
	public static final List<String[]> messages = Collections.synchronizedList(new ArrayList<String[]>());

	public static void UnitySendMessage(String gameObject, String method, String message) {
		messages.add(new String[] { gameObject, method, message });
		System.out.println("UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
	}
}
