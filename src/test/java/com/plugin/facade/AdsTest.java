/*
 * Drives the facade's ad calls under Robolectric and checks what reaches the screen, the event log
 * and the started intents. It covers the banner's placement, close and reload timing;
 * interstitials chosen by each position's setting; the dialog, web page and front-page modes; the
 * own ads and their buttons; and the exit ad or exit dialog. Time is advanced by idling the main
 * looper for set spans, so timers fire without real waiting. Global state that tests change is
 * reset: the locale is restored after each test, and the AdMob interstitial's last show time is
 * cleared before each test.
 */
package com.plugin.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.plugin.facade.ad.IAd.AD_MODE;
import com.plugin.facade.ad.IAd.AD_POS;
import com.plugin.facade.df.PluginConfig;
import com.plugin.facade.df.PluginConfig.INTERSTITIAL_MODE;
import com.plugin.facade.df.PluginConfig.SETTING_IDX;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Issue #3: the banner, the interstitials by position and mode, the own ads and the exit, each from
 * the game's call on the facade; then the branches and fallbacks they rest on.
 */
public class AdsTest extends PluginTestBase {

	/**
	 * Captured when the test instance is built, so restoreLocale puts back whatever locale was the
	 * default before a test changed it.
	 */
	final Locale locale = Locale.getDefault();

	/** the AdMob interstitial's 30 s pause between shows runs on the wall clock: start each test without it */
	@Before
	public void forgetLastAdmobShow() throws ReflectiveOperationException {
		// The field is set on null, so it has to stay a static long under this exact name and
		// class, or every test fails here.
		Field last = Class.forName("com.plugin.facade.ad.AdmobAd").getDeclaredField("lastShownTime");
		last.setAccessible(true);
		last.setLong(null, 0);
	}

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	static void later(long ms) {
		// Advances the main looper's clock by ms and runs everything that comes due in that span,
		// which is how the banner reload and the countdowns are driven.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@SuppressWarnings("unchecked")
	static <T extends View> T find(View v, Class<T> type) {
		// Searches depth-first, children in index order, and returns the first match, which can be
		// v itself; null when nothing matches.
		if (type.isInstance(v)) return (T) v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T found = find(((ViewGroup) v).getChildAt(i), type);
				if (null != found) return found;
			}
		}
		return null;
	}

	View view(Activity ac, String id) {
		// Resolves the view id by its resource name in the activity's package at run time.
		return ac.findViewById(ac.getResources().getIdentifier(id, "id", ac.getPackageName()));
	}

	void show(AD_POS pos) {
		facade.showAd(AD_MODE.INTERSTITIAL, pos);
		// Runs the posted work, so the ad's effects are in place before the caller asserts.
		idle();
	}

	// 1. the banner

	@Test
	public void bannerShowsAtItsPositionReloadsClosesAndHides() throws Exception {
		// With a 20000 ms interval, the banner closed at 500 ms must still be hidden at 19500 ms
		// and visible again by 20500 ms. Those assertions pin the reload to that window.
		facade.getPropertys().put("admob_interval", 20000);
		facade.showAd(AD_MODE.BANNER, AD_POS.RIGHT_BOTTOM);
		idle();
		PublisherAdView ad = find(activity.getWindow().getDecorView(), PublisherAdView.class);
		View container = (View) ad.getParent(), root = (View) container.getParent();
		int[] rules = ((RelativeLayout.LayoutParams) container.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(View.VISIBLE, root.getVisibility());
		later(500);
		// The close button is looked for only after 500 ms, so it is allowed to appear late.
		ImageButton close = find(container, ImageButton.class);
		assertEquals(View.VISIBLE, close.getVisibility());
		close.performClick();
		idle();
		assertEquals(View.INVISIBLE, root.getVisibility());
		later(19000);
		assertEquals(View.INVISIBLE, root.getVisibility());
		later(1000);
		assertEquals(View.VISIBLE, root.getVisibility());
		facade.hideBanner();
		idle();
		assertEquals(View.INVISIBLE, root.getVisibility());
		// The banner stays hidden for 60000 ms after hideBanner, which covers three intervals, so
		// hiding also stops the reload.
		later(60000);
		assertEquals(View.INVISIBLE, root.getVisibility());
	}

	@Test
	public void bannerAskedForBeforeItsLoadShowsOnceLoadedAndHasNoCloseWhenUnset() throws Exception {
		// A fresh activity and a second init mean the banner is requested before any view exists.
		// The first assertNull proves it is attached only once the looper runs.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		facade.init(activity);
		// With admob_close at 0, the close button is still in the container but stays INVISIBLE,
		// as the last assert checks.
		facade.getPropertys().put("admob_close", 0);
		facade.showAd(AD_MODE.BANNER, AD_POS.LEFT_MIDDLE);
		assertNull(find(activity.getWindow().getDecorView(), PublisherAdView.class));
		idle();
		later(500);
		PublisherAdView ad = find(activity.getWindow().getDecorView(), PublisherAdView.class);
		View container = (View) ad.getParent();
		int[] rules = ((RelativeLayout.LayoutParams) container.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_LEFT]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_VERTICAL]);
		assertEquals(View.VISIBLE, ((View) container.getParent()).getVisibility());
		assertEquals(View.INVISIBLE, find(container, ImageButton.class).getVisibility());
	}

	// 2. interstitials

	@Test
	public void interstitialPositionsShowTheAdTheirSettingNames() throws Exception {
		// START and CUSTOM show AdMob, PAUSE shows Chartboost and PASSLEVEL is disabled. So the
		// four positions log three events, and Chartboost ends up at its default location.
		PluginConfig.setSetting(SETTING_IDX.START_AD, INTERSTITIAL_MODE.ADMOB);
		PluginConfig.setSetting(SETTING_IDX.PAUSE_AD, INTERSTITIAL_MODE.CHARTBOOST);
		PluginConfig.setSetting(SETTING_IDX.PASSLEVEL_AD, INTERSTITIAL_MODE.DISABLE);
		PluginConfig.setSetting(SETTING_IDX.CUSTOM_AD, INTERSTITIAL_MODE.ADMOB);
		for (AD_POS pos : new AD_POS[] { AD_POS.GAME_START, AD_POS.GAME_PAUSE, AD_POS.GAME_PASSLEVEL, AD_POS.GAME_CUSTOM }) {
			show(pos);
			// Clearing the last show time after each position lets both AdMob positions show
			// inside the 30 s pause.
			forgetLastAdmobShow();
		}
		assertEquals(Chartboost.DEFAULT_LOCATION, Chartboost.sharedChartboost().showing);
		// AdMob shows at most once in 30 s
		show(AD_POS.GAME_START);
		// The second show comes within 30 s, so it logs nothing, and the list gains only one more
		// GAME_START entry, four in all.
		show(AD_POS.GAME_START);
		assertEquals(Arrays.asList("GAME_START/ADMOB_SHOW/null/0", "GAME_PAUSE/CHARTBOOST_SHOW/null/0",
				"GAME_CUSTOM/ADMOB_SHOW/null/0", "GAME_START/ADMOB_SHOW/null/0"), events());
	}

	@Test
	public void randomPickShowsOneReadyAdEachTime() throws Exception {
		PluginConfig.setSetting(SETTING_IDX.START_AD, INTERSTITIAL_MODE.RANDOM);
		for (int i = 1; i <= 4; i++) {
			show(AD_POS.GAME_START);
			// Each RANDOM show must add exactly one event, either AdMob or Chartboost. The test
			// does not require both to appear.
			assertEquals(i, events().size());
			String e = events().get(i - 1);
			assertTrue(e, e.equals("GAME_START/ADMOB_SHOW/null/0") || e.equals("GAME_START/CHARTBOOST_SHOW/null/0"));
			forgetLastAdmobShow();
		}
	}

	@Test
	public void webViewModeShowsTheHladPage() {
		PluginConfig.setSetting(SETTING_IDX.CUSTOM_AD, INTERSTITIAL_MODE.WEBVIEW);
		// WEBVIEW mode opens a dialog whose WebView loads the server's /hlad page and logs that
		// URL as the event.
		show(AD_POS.GAME_CUSTOM);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		WebView web = find(dialog.getWindow().getDecorView(), WebView.class);
		assertEquals(server.url("/hlad"), shadowOf(web).getLastLoadedUrl());
		assertEquals(Arrays.asList("GAME_CUSTOM/" + server.url("/hlad") + "/null/0"), events());
	}

	@Test
	public void moreAppsDialogSpeaksTheLocaleConfirmOpensTheModulesPageCancelDismisses() {
		PluginConfig.setSetting(SETTING_IDX.PASSLEVEL_AD, INTERSTITIAL_MODE.MESSAGEBOX);
		Locale.setDefault(Locale.US);
		// Under the US locale the dialog is English, and its NEGATIVE button is the confirm
		// button. It opens the market search for the app's package as publisher and logs no event.
		show(AD_POS.GAME_PASSLEVEL);
		assertEquals("the dialog is the only ad", Arrays.asList(), events());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("MORE APPS", shadowOf(dialog).getTitle().toString());
		assertEquals("Sure, Let's go!", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://search?q=pub:" + activity.getPackageName(), market.getDataString());

		Locale.setDefault(Locale.CHINA);
		// Under the CHINA locale the POSITIVE button is the cancel button. It dismisses the dialog
		// and starts nothing.
		show(AD_POS.GAME_PASSLEVEL);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("更多精彩", shadowOf(dialog).getTitle().toString());
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void frontPageCountsDownAndEitherCloseViewFinishesIt() throws Exception {
		PluginConfig.setSetting(SETTING_IDX.PAUSE_AD, INTERSTITIAL_MODE.HL_FRONT);
		// A count of 5 shows "5", then drops by one each second to "0", and stays at "0" two
		// seconds later.
		facade.getPropertys().put("front_count_down", 5);
		show(AD_POS.GAME_PAUSE);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(FrontPageState.class.getName(), intent.getComponent().getClassName());
		assertEquals("a new task would cancel the result at once", 0, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
		assertEquals("the front page is the only ad", Arrays.asList(), events());
		for (String closeView : new String[] { "a_r_front_btn_text", "a_r_front_btn" }) {
			// A fresh FrontPageState is built from the same intent for each close view, so both
			// the text view and the button are shown to finish the page.
			FrontPageState front = Robolectric.buildActivity(FrontPageState.class, intent).setup().get();
			idle();
			TextView text = (TextView) view(front, "a_r_front_btn_text");
			assertEquals("5", text.getText().toString());
			for (int left = 4; left >= 0; left--) {
				later(1000);
				assertEquals("" + left, text.getText().toString());
			}
			later(2000);
			assertEquals("0", text.getText().toString());
			view(front, closeView).performClick();
			assertTrue(front.isFinishing());
		}
	}

	// 3. own ads

	@Test
	public void ownAdsShowOnTheGameScreenAndTheirButtonsCloseThem() throws Exception {
		PluginConfig.setSetting(SETTING_IDX.CUSTOM_AD, INTERSTITIAL_MODE.MY);
		// With feature_time at 5000 ms, the start ad's views are still there at 4900 ms and gone
		// by 5100 ms.
		facade.getPropertys().put("feature_time", 5000);
		show(AD_POS.GAME_START);
		ViewGroup start = (ViewGroup) view(activity, "a_r_ad_image_feature").getParent();
		later(4900);
		assertTrue(start.getChildCount() > 0);
		later(200);
		assertEquals(0, start.getChildCount());
		assertEquals("GAME_START/MYAD_SHOW/null/0", events().get(0));
		// PAUSE and PASSLEVEL close through the continue button and CUSTOM through the close
		// button. A click on the image logs MYAD_CLICK for that position before the button is
		// pressed.
		String[][] cases = { { "GAME_PAUSE", "a_r_ad_continue_button" }, { "GAME_PASSLEVEL", "a_r_ad_continue_button" },
				{ "GAME_CUSTOM", "a_r_ad_close_button" } };
		for (String[] c : cases) {
			show(AD_POS.valueOf(c[0]));
			View button = view(activity, c[1]);
			ViewGroup layout = (ViewGroup) button.getParent();
			assertEquals(View.VISIBLE, button.getVisibility());
			view(activity, "a_r_ad_image_view").performClick();
			assertTrue(events().contains(c[0] + "/MYAD_CLICK/null/0"));
			button.performClick();
			assertEquals(0, layout.getChildCount());
			assertTrue(events().contains(c[0] + "/MYAD_SHOW/null/0"));
		}
	}

	@Test
	public void startAdCloseButtonClosesItBeforeItsTime() {
		show(AD_POS.GAME_START);
		View close = view(activity, "a_r_ad_close_button");
		ViewGroup layout = (ViewGroup) close.getParent();
		// The close button empties the layout at once, without advancing the clock toward
		// feature_time.
		close.performClick();
		assertEquals(0, layout.getChildCount());
	}

	@Test
	public void ownAdsWithoutALayoutFallBackToAdmob() throws Exception {
		// With ad_module removed, every position set to MY falls back to AdMob: its setting is
		// rewritten to ADMOB and an ADMOB_SHOW event is logged. The events are cleared per
		// position so each check sees only its own show.
		facade.getPropertys().remove("ad_module");
		PluginConfig.setSetting(SETTING_IDX.CUSTOM_AD, INTERSTITIAL_MODE.MY);
		SETTING_IDX[] settings = { SETTING_IDX.START_AD, SETTING_IDX.PAUSE_AD, SETTING_IDX.PASSLEVEL_AD, SETTING_IDX.CUSTOM_AD };
		AD_POS[] positions = { AD_POS.GAME_START, AD_POS.GAME_PAUSE, AD_POS.GAME_PASSLEVEL, AD_POS.GAME_CUSTOM };
		for (int i = 0; i < 4; i++) {
			events().clear();
			show(positions[i]);
			assertEquals(INTERSTITIAL_MODE.ADMOB.getMode(), PluginConfig.getSetting(settings[i]));
			assertTrue(events().toString(), events().contains(positions[i] + "/ADMOB_SHOW/null/0"));
			forgetLastAdmobShow();
		}
	}

	// 4. the exit

	@Test
	public void exitAdRatesAndClosesElseTheExitDialogDismisses() {
		facade.showExitAd();
		idle();
		View quit = view(activity, "a_r_ad_quit_button");
		// The exit ad is expected fully shown, with the waiting view GONE and the quit button
		// visible. The rate button opens the same market details URI that PluginUtils.rate builds.
		assertEquals(View.VISIBLE, quit.getVisibility());
		assertEquals(View.GONE, view(activity, "a_r_ad_waiting").getVisibility());
		view(activity, "a_r_ad_rate_button").performClick();
		assertEquals("market://details?id=" + activity.getPackageName(),
				shadowOf(activity).getNextStartedActivity().getDataString());
		ViewGroup layout = (ViewGroup) quit.getParent();
		view(activity, "a_r_ad_close_button").performClick();
		assertEquals(0, layout.getChildCount());
		assertTrue(events().contains("GAME_EXIT/MYAD_SHOW/null/0"));

		Locale.setDefault(Locale.US);
		// With EXIT_AD set to MY under the US locale, the same call is expected to show an EXIT
		// alert dialog with a YES button, and its negative button dismisses it.
		PluginConfig.setSetting(SETTING_IDX.EXIT_AD, INTERSTITIAL_MODE.MY);
		facade.showExitAd();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("EXIT", shadowOf(dialog).getTitle().toString());
		assertEquals("YES", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitDialogIsChineseForAChineseLanguageAndWithoutALayout() {
		// A Chinese locale with ad_module removed still yields the exit dialog, with Chinese title
		// and button labels, and the negative button dismisses it.
		Locale.setDefault(Locale.CHINA);
		facade.getPropertys().remove("ad_module");
		facade.showExitAd();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出", shadowOf(dialog).getTitle().toString());
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}
}
