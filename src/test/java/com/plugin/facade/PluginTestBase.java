package com.plugin.facade;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.chartboost.sdk.Chartboost;
import com.google.analytics.tracking.android.EasyTracker;
import com.plugin.stub.CloudServer;
import com.plugin.stub.UnpaidPaymentAdaptor;
import com.sponsorpay.sdk.android.SponsorPay;
import com.sponsorpay.sdk.android.publisher.SponsorPayPublisher;
import com.tapjoy.TapjoyConnect;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the plug-in as the game does, against the cloud/rank server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PluginTestBase {

	static CloudServer server;

	Activity activity;
	Facade facade;

	@Before
	public void startPlugin() throws Exception {
		UnityPlayer.messages.clear();
		JNIApi.calls.clear();
		EasyTracker.reset();
		Chartboost.reset();
		TapjoyConnect.reset();
		SponsorPay.reset();
		SponsorPayPublisher.reset();
		MobclickAgent.reset();
		UnpaidPaymentAdaptor.setPaying(false);
		if (null == server) {
			JSONObject properties = new JSONObject(new String(Files.readAllBytes(Paths.get("src/main/assets/plugin.json"))));
			server = CloudServer.start(properties.getString("cloud_api_url"));
		}
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		facade = Facade.Instance();
		facade.uid = null;
		facade.init(activity);
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** runs the main looper until the condition holds, the HTTP answers arriving meanwhile */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) fail("timed out");
			Thread.sleep(10);
			idle();
		}
	}

	/** the messages the game received by that method */
	static List<String> unity(String method) {
		List<String> found = new ArrayList<String>();
		synchronized (UnityPlayer.messages) {
			for (String[] m : UnityPlayer.messages) {
				if (m[1].equals(method)) found.add(m[2]);
			}
		}
		return found;
	}

	/** waits for the game's first message by that method */
	static String awaitUnity(String method) throws InterruptedException {
		waitFor(() -> !unity(method).isEmpty());
		return unity(method).get(0);
	}

	static List<String> events() {
		return EasyTracker.getTracker().events;
	}

	UnpaidPaymentAdaptor billing() {
		return (UnpaidPaymentAdaptor) facade.billingPlugin;
	}
}
