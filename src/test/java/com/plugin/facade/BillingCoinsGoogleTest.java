/*
 * Checks the facade's billing, quit, free-coin and Google calls against recorders the test base
 * exposes. billing().calls lists what reached the billing adaptor, JNIApi.calls what reached the
 * native side, and events() and unity(...) what was tracked or sent to the game. The free-coin
 * tests read the Tapjoy instance's counters and the SponsorPay offer wall started for result. The
 * Google test wraps GoogleService to record the calls that go through it, and counts the toasts
 * the seven other calls show.
 */
package com.plugin.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

import com.plugin.facade.df.PluginConfig;
import com.plugin.facade.df.PluginConfig.INTERSTITIAL_MODE;
import com.plugin.facade.df.PluginConfig.SETTING_IDX;
import com.plugin.facade.google.GoogleService;
import com.plugin.stub.UnpaidPaymentAdaptor;
import com.sponsorpay.sdk.android.SponsorPay;
import com.sponsorpay.sdk.android.publisher.SponsorPayPublisher;
import com.tapjoy.TapjoyConnect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class BillingCoinsGoogleTest extends PluginTestBase {

	static TapjoyConnect tapjoy() {
		return TapjoyConnect.getTapjoyConnectInstance();
	}

	/** the offer wall SponsorPay started for result 255, or null */
	Intent offerWall() {
		// Drains the whole started-for-result queue and skips intents that do not match. One call
		// therefore consumes every pending start, and an immediate second call returns null.
		for (IntentForResult i; null != (i = shadowOf(activity).getNextStartedActivityForResult());) {
			if (SponsorPayPublisher.ACTION_OFFER_WALL.equals(i.intent.getAction()) && 255 == i.requestCode) return i.intent;
		}
		return null;
	}

	void freeCoinMode(int mode) {
		// The mode number goes through INTERSTITIAL_MODE.valueOf. The random-pick loop below also
		// passes 5 and expects a provider to be picked.
		PluginConfig.setSetting(SETTING_IDX.FREECOIN, INTERSTITIAL_MODE.valueOf(mode));
	}

	@Test
	public void doBillingIsTrackedAndItsAnswerReachesTheGame() {
		// With paying left off, the call is tracked as DO_BILLING/5, the adaptor gets
		// doBilling(5), and the native side gets onPaymentResult with 2 and item 5. The paid case
		// below gets 0 instead.
		facade.doBilling(5, 1, "payload");
		idle();
		assertTrue(events().contains("DO_BILLING/5/null/0"));
		assertEquals("[doBilling(5)]", billing().calls.toString());
		assertEquals("[onPaymentResult(2,5)]", JNIApi.calls.toString());
	}

	@Test
	public void aPaidBillingReachesTheGameAsPaid() {
		UnpaidPaymentAdaptor.setPaying(true);
		facade.doBilling(7);
		idle();
		assertTrue(events().contains("DO_BILLING/7/null/0"));
		assertEquals("[doBilling(7)]", billing().calls.toString());
		assertEquals("[onPaymentResult(0,7)]", JNIApi.calls.toString());
	}

	@Test
	public void quitCancelLeavesTheGameAndConfirmEndsIt() {
		facade.quit();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Cancel dismisses the dialog and leaves the process alive. Confirm below kills it. Each
		// of the two quit calls leaves one onQuit entry, the cancelled one included.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		facade.quit();
		idle();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure to quit?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertEquals("[onQuit, onQuit]", billing().calls.toString());
	}

	@Test
	public void freeCoinsShowThenResumeReportsAndSpendsAndPausePauses() {
		facade.showFreeCoin();
		idle();
		// With the default setting, exactly one provider shows: either Tapjoy's offers or the
		// SponsorPay wall, never both and never neither.
		boolean tapjoyShown = 1 == tapjoy().offersShown;
		assertTrue(tapjoyShown != (null != offerWall()));
		assertTrue(events().contains(tapjoyShown ? "FREE_COIN/TAPJOY_SHOW/null/0" : "FREE_COIN/SPONSORPAY_SHOW/null/0"));

		// Points waiting at both providers are reported on resume in the order Tapjoy then
		// SponsorPay, as "30" then "12". The Tapjoy balance is spent down to 0.
		tapjoy().awardTapPoints(30);
		SponsorPayPublisher.earnCoins(12);
		facade.onResume();
		idle();
		assertEquals(Arrays.asList("30", "12"), unity("GetFreeGoldSuccess"));
		assertEquals(0, tapjoy().balance);
		assertFalse(tapjoy().paused);
		facade.onPause();
		idle();
		assertTrue(tapjoy().paused);
	}

	@Test
	public void eachFreeCoinModeShowsItsProvider() throws Exception {
		// Mode 2 shows only Tapjoy and mode 3 only the wall, with currency "coins". Mode 0 shows
		// neither, so offersShown stays at the 1 left by mode 2.
		freeCoinMode(2);
		facade.showFreeCoin();
		idle();
		assertEquals(1, tapjoy().offersShown);
		assertNull(offerWall());

		freeCoinMode(3);
		facade.showFreeCoin();
		idle();
		assertEquals(1, tapjoy().offersShown);
		Intent wall = offerWall();
		assertEquals("coins", wall.getStringExtra("currency"));
		assertTrue(events().contains("FREE_COIN/SPONSORPAY_SHOW/null/0"));

		freeCoinMode(0);
		facade.showFreeCoin();
		idle();
		assertEquals(1, tapjoy().offersShown);
		assertNull(offerWall());

		// the random pick, also for a number that names no mode: one provider a time, both in turn
		for (int mode : new int[] { 1, 5 }) {
			freeCoinMode(mode);
			int tapjoys = 0, walls = 0;
			// Up to 200 shows run until both providers have appeared. Each show must start exactly
			// one of them. The 2 ms sleep spaces the calls apart in time.
			for (int i = 0; i < 200 && (0 == tapjoys || 0 == walls); i++) {
				int before = tapjoy().offersShown;
				facade.showFreeCoin();
				idle();
				int shown = tapjoy().offersShown - before, wallShown = null == offerWall() ? 0 : 1;
				assertEquals(1, shown + wallShown);
				tapjoys += shown;
				walls += wallShown;
				Thread.sleep(2);
			}
			assertTrue(tapjoys > 0 && walls > 0);
		}
	}

	@Test
	public void zeroPointsOrAnErrorReportNothingAndPointsAreNotReportedTwice() {
		// With nothing pending, resume logs no Tapjoy success event and leaves the balance at 0.
		facade.onResume();
		idle();
		assertFalse(events().contains("FREE_COIN/TAPJOY_GETCOIN_SUCCESS/null/0"));
		assertEquals(0, tapjoy().balance);

		// After SponsorPay.reset, the 9 earned coins are not reported to the game.
		SponsorPay.reset();
		SponsorPayPublisher.earnCoins(9);
		facade.onResume();
		idle();
		assertFalse(unity("GetFreeGoldSuccess").contains("9"));

		tapjoy().awardTapPoints(4);
		facade.onResume();
		idle();
		assertTrue(unity("GetFreeGoldSuccess").contains("4"));
		assertEquals(0, tapjoy().balance);
		// The 4 points were spent on the first resume, so a second resume must not send "4" again.
		facade.onResume();
		idle();
		assertEquals(1, unity("GetFreeGoldSuccess").stream().filter("4"::equals).count());
	}

	@Test
	public void eachGoogleCallReachesGoogleService() {
		final List<String> reached = new ArrayList<String>();
		// Each override records the call and then calls super, so GoogleService still does its own
		// work.
		facade.cloudService = new GoogleService() {
			public void showAchievements() {
				reached.add("showAchievements");
				super.showAchievements();
			}

			public void incrementAchievement(String id, int steps) {
				reached.add("incrementAchievement(" + id + "," + steps + ")");
				super.incrementAchievement(id, steps);
			}

			public void revealAchievement(String id) {
				reached.add("revealAchievement(" + id + ")");
				super.revealAchievement(id);
			}

			public void loadAchievements(ICloudService.AchievementCallback callback) {
				reached.add("loadAchievements(" + (null != callback) + ")");
				super.loadAchievements(callback);
			}
		};
		// The toast count is taken first, so the check below counts only the toasts these calls
		// show.
		int toasts = ShadowToast.shownToastCount();
		facade.signIn();
		facade.signOut();
		facade.submitScore("board", 120);
		facade.showLeaderboard("board");
		facade.showAllLeaderboards();
		facade.showAchievements();
		facade.unlockAchievement("ach");
		facade.incrementAchievement("ach", 3);
		facade.revealAchievement("ach");
		facade.loadAchievements(new ICloudService.AchievementCallback() {
		});
		facade.saveToCloud(1, "data");
		idle();
		for (String toast : new String[] { "SignIn Google account", "SignOut Google account", "Submit Google Score : 120",
				"Show Google LeaderBoards : board", "Show Google All LeaderBoards", "Unlock Google LeaderBoards : ach",
				"Save to Google cloud : data" }) {
			assertTrue(toast, ShadowToast.showedToast(toast));
		}
		assertEquals(toasts + 7, ShadowToast.shownToastCount());
		// Only the four overridden methods appear, in call order, with the callback passed through
		// as non-null.
		assertEquals("[showAchievements, incrementAchievement(ach,3), revealAchievement(ach), loadAchievements(true)]",
				reached.toString());
	}
}
