/*
 * Runs GameActivity under Robolectric against a local cloud stub started at the properties'
 * cloud_api_url, then prints how many messages UnityPlayer collected. The stub is stopped in
 * finally, even when the run throws.
 */
package com.plugin.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.plugin.stub.CloudServer;
import com.unity3d.player.UnityPlayer;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the example game under Robolectric, against the cloud/rank server stand-in that the
 * properties point at; the stand-ins print each message the game receives.
 */
@RunWith(RobolectricTestRunner.class)
public class RunExample {

	@Test
	public void run() throws Exception {
		// This is the same plugin.json that Facade.init reads as an asset, here read as a file
		// relative to the working directory.
		JSONObject properties = new JSONObject(new String(Files.readAllBytes(Paths.get("src/main/assets/plugin.json"))));
		CloudServer server = CloudServer.start(properties.getString("cloud_api_url"));
		try {
			ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
			// Fifty 20 ms sleeps, each followed by idling the main looper, give worker threads
			// about a second and run the callbacks they post back in the meantime.
			for (int i = 0; i < 50; i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			game.pause().stop().destroy();
			// Runs the tasks posted by the pause, stop and destroy forwards before the count is
			// printed.
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("The game received " + UnityPlayer.messages.size() + " message(s).");
		} finally {
			server.stop();
		}
	}
}
