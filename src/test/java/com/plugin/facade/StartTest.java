package com.plugin.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.chartboost.sdk.Chartboost;
import com.google.analytics.tracking.android.EasyTracker;
import com.plugin.facade.df.PluginConfig;
import com.plugin.facade.google.GoogleService;
import com.plugin.facade.rank.RankUtil;
import com.plugin.facade.util.PluginUtils;
import com.plugin.stub.AdModule;
import com.plugin.stub.UnpaidPaymentAdaptor;
import com.sponsorpay.sdk.android.SponsorPay;
import com.sponsorpay.sdk.android.publisher.SponsorPayPublisher;
import com.tapjoy.TapjoyConnect;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;

public class StartTest extends PluginTestBase {

	@Test
	public void initReadsThePropertiesAndSetsEveryPartGoing() throws Exception {
		assertEquals(1001, PluginConfig.CONF_APPID);
		assertEquals(server.url("/api"), PluginConfig.CLOUD_API_URL);
		assertEquals(2, PluginConfig.getSetting(PluginConfig.SETTING_IDX.START_AD));
		assertTrue(facade.billingPlugin instanceof UnpaidPaymentAdaptor);
		assertSame(facade.billingPlugin, facade.primaryModule);
		assertNull(facade.secondaryModule);
		assertTrue(facade.cloudService instanceof GoogleService);
		assertTrue(facade.bannerAd.isReady());
		assertTrue(facade.interstitialAd.isReady());
		assertTrue(Chartboost.sharedChartboost().sessionStarted);
		assertTrue(facade.hasFreeCoin());
		assertTrue(SponsorPay.started);
		assertEquals("tapjoy-app", TapjoyConnect.getTapjoyConnectInstance().appId);
		waitFor(() -> !"unknown".equals(RankUtil.getTags(PluginUtils.lang())));
	}

	@Test
	public void lifecycleTasksReachTheirParts() throws Exception {
		facade.onStart();
		assertEquals(activity, EasyTracker.getInstance().lastStarted);
		facade.onResume();
		assertEquals(1, MobclickAgent.resumeCount);
		assertTrue(AdModule.serviceChecks > 0);
		assertEquals(1, SponsorPayPublisher.requestCount);
		assertFalse(TapjoyConnect.getTapjoyConnectInstance().paused);
		facade.onPause();
		assertEquals(1, MobclickAgent.pauseCount);
		assertTrue(TapjoyConnect.getTapjoyConnectInstance().paused);
		facade.onStop();
		assertEquals(1, Chartboost.sharedChartboost().stopCount);
		assertEquals(1, EasyTracker.getInstance().stopCount);
		UnpaidPaymentAdaptor billing = billing();
		facade.onDestroy();
		assertEquals(1, Chartboost.sharedChartboost().destroyCount);
		assertNull(Facade.activity);
		assertNull(facade.context);
		assertEquals("[onStart, onResume, onPause, onStop, onDestroy]", billing.calls.toString());
	}
}
