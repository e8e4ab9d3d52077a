package com.plugin.facade.util;

import com.unity3d.player.UnityPlayer;

/**
 * Sends the plug-in's answers to the Unity game object that listens for them.
 */
public class UnityMassager {

	public static final String GAME_OBJECT = "PluginFacade";

	public static void Send(String method, String message) {
		// Unity gets "" for a null message. The game object must bear this name.
		UnityPlayer.UnitySendMessage(GAME_OBJECT, method, null == message ? "" : message);
	}
}
