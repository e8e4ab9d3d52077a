/*
 * Runs the facade's cloud calls against the test base's local server and waits for the answers
 * they send to the game through awaitUnity, unity and waitFor. getName and submitName sign in
 * first when facade.uid is null, while getExtra, feedback and the leaderboard calls answer a 403
 * failure without a uid. A uid already set is used as it is, and a failed request sends the
 * server's status text, "0" or "failure" to the matching answer. The sales and download tests also
 * check the button, billing, toast and install intent that follow from the server's data.
 */
package com.plugin.facade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.plugin.facade.df.PluginConfig;
import com.plugin.facade.util.Base64;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CloudTest extends PluginTestBase {

	@Test
	public void hlcSignInKeepsTheUidAndTellsTheGame() throws Exception {
		// The uid sent to OnHLCSignInSuccess must be non-empty and equal to the one the facade
		// keeps.
		facade.hlcSignIn();
		String uid = awaitUnity("OnHLCSignInSuccess");
		assertTrue(uid.length() > 0);
		assertEquals(uid, facade.uid);
	}

	@Test
	public void getNameSignsInFirstAndAnswersTheSubmittedName() throws Exception {
		facade.submitName("Bea");
		awaitUnity("OnHLCSubmitNameSuccess");
		// Clearing the uid forces getName to sign in again, and the earlier name must still come
		// back.
		facade.uid = null;
		facade.getName();
		assertEquals("Bea", awaitUnity("OnHLCGetNameSuccess"));
		assertNotNull(facade.uid);
	}

	@Test
	public void submitNameAnswersTheGameAndTheNativeSide() throws Exception {
		facade.submitName("Cleo");
		// Success sends "1" to the game. The JNI variant reports onDataLoadedSuccess(1,1) to the
		// native side instead.
		assertEquals("1", awaitUnity("OnHLCSubmitNameSuccess"));
		assertNotNull(facade.uid);
		facade.submitNameJni("Cleo J");
		waitFor(() -> !JNIApi.calls.isEmpty());
		assertEquals("[onDataLoadedSuccess(1,1)]", JNIApi.calls.toString());
	}

	@Test
	public void verifyCodeTellsTheGameItIsVerified() throws Exception {
		// Only a code added to the server verifies. Afterwards getExtra reports verified as true.
		server.addCode("CODE-1");
		facade.verifyCode("CODE-1");
		assertEquals("success", awaitUnity("OnHLCVerified"));
		facade.getExtra();
		assertTrue(new JSONObject(awaitUnity("OnHLCGetExtraSuccess")).getBoolean("verified"));
	}

	@Test
	public void dataCallsAnswerTheGame() throws Exception {
		String board = "cloudTestBoard";
		// setCommonRank answers nothing here, so the test polls the server until the board is
		// stored before the calls that read it.
		facade.setCommonRank(board, "Ann", 50);
		idle();
		waitForBoard(board);
		facade.hlcSignIn();
		awaitUnity("OnHLCSignInSuccess");
		facade.getExtra();
		facade.feedback("too hard");
		facade.getLeaderBoardsCount();
		facade.getLeaderBoardsTitles();
		facade.getAllLeaderBoards();
		facade.getAllLeaderBoardsTitles();
		assertEquals(facade.uid, new JSONObject(awaitUnity("OnHLCGetExtraSuccess")).getString("uid"));
		assertEquals("1", awaitUnity("OnHLCFeedbackSuccess"));
		assertTrue(server.feedback.contains("too hard"));
		JSONArray titles = new JSONArray(awaitUnity("OnHLCGetLeaderBoardsTitlesSuccess"));
		assertTrue(titles.toString().contains("\"" + board + "\""));
		assertEquals("" + titles.length(), awaitUnity("OnHLCGetLeaderBoardsCountSuccess"));
		JSONArray ranks = new JSONObject(awaitUnity("OnHLCGetAllLeaderBoardsSuccess")).getJSONArray(board);
		// A rank entry is stored as the default locale's country, "$", and the Base64 of the name,
		// followed by the score as a string.
		assertEquals(Locale.getDefault().getCountry() + "$" + Base64.encode("Ann".getBytes()), ranks.getString(0));
		assertEquals("50", ranks.getString(1));
		JSONObject all = new JSONObject(awaitUnity("OnHLCGetAllLeaderBoardsTitlesSuccess"));
		// The titles-by-app answer holds the same titles list under the key of the configured app
		// id.
		assertEquals(titles.toString(), all.getJSONArray("" + PluginConfig.CONF_APPID).toString());
	}

	@Test
	public void salesOfferBillsItsItemOnClick() throws Exception {
		// requestSales(7001) must attach one button labelled with the sale's title. Clicking it
		// bills item 5, logs SALES_CLICK/31 and empties the layout.
		server.addSale(7001, 31, 5, "Gold pack");
		facade.requestSales(7001);
		waitFor(() -> null != facade.salesLayout && facade.salesLayout.getChildCount() == 1);
		assertNotNull(facade.salesLayout.getParent());
		Button offer = (Button) facade.salesLayout.getChildAt(0);
		assertEquals("Gold pack", offer.getText().toString());
		offer.performClick();
		idle();
		assertTrue(billing().calls.contains("doBilling(5)"));
		assertTrue(events().contains("SALES_CLICK/31/null/0"));
		assertEquals(0, facade.salesLayout.getChildCount());
	}

	@Test
	public void downloadGameInstallsTheFileAndShowsTheTip() throws Exception {
		// These bytes are served as the game file, and the install intent's file must hold exactly
		// them.
		byte[] apk = { 'P', 'K', 3, 4, 9 };
		server.addGame(8001, 41, "A new game!", apk);
		facade.hlcSignIn();
		awaitUnity("OnHLCSignInSuccess");
		facade.downloadGame(8001, true);
		waitFor(() -> null != shadowOf(activity).peekNextStartedActivity());
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
		assertEquals("A new game!", ShadowToast.getTextOfLatestToast());
		int toasts = ShadowToast.shownToastCount();
		// found already there: installed again at once, with no tip
		facade.downloadGame(8001, true);
		waitFor(() -> null != shadowOf(activity).peekNextStartedActivity());
		// The same data URI and an unchanged toast count show that the existing file was reused.
		assertEquals(install.getData(), shadowOf(activity).getNextStartedActivity().getData());
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void callsWithoutAUidGetTheServerErrorAsFailure() throws Exception {
		// No sign-in happens first, so each call fails with a text starting "403", and none sends
		// its success answer.
		facade.getExtra();
		facade.feedback("lost");
		facade.getLeaderBoardsCount();
		facade.getLeaderBoardsTitles();
		facade.getAllLeaderBoards();
		facade.getAllLeaderBoardsTitles();
		for (String m : new String[] { "GetExtra", "Feedback", "GetLeaderBoardsCount", "GetLeaderBoardsTitles",
				"GetAllLeaderBoards", "GetAllLeaderBoardsTitles" }) {
			assertTrue(m, awaitUnity("OnHLC" + m + "Failure").startsWith("403"));
			assertTrue(m, unity("OnHLC" + m + "Success").isEmpty());
		}
	}

	@Test
	public void failedSignInReachesEachCallersFailure() throws Exception {
		// Pointing CLOUD_API_URL at a missing path makes sign-in fail with 404. Each caller then
		// reports its own failure form, and the uid stays null.
		PluginConfig.CLOUD_API_URL = server.url("/files/none");
		facade.hlcSignIn();
		assertTrue(awaitUnity("OnHLCSignInFailure").startsWith("404"));
		facade.getName();
		assertTrue(awaitUnity("OnHLCGetNameFailure").startsWith("404"));
		facade.submitName("Dan");
		assertEquals("0", awaitUnity("OnHLCSubmitNameFailure"));
		facade.submitNameJni("Dan");
		waitFor(() -> !JNIApi.calls.isEmpty());
		assertEquals("[onDataLoadedFailure(1,0)]", JNIApi.calls.toString());
		facade.verifyCode("any");
		assertEquals("failure", awaitUnity("OnHLCVerified"));
		assertNull(facade.uid);
	}

	@Test
	public void refusedOrFailedRequestsAnswerFailure() throws Exception {
		// the server refuses the name and the code
		facade.submitName("");
		// The empty name is refused like a failed request, both to the game and to the native
		// side.
		assertEquals("0", awaitUnity("OnHLCSubmitNameFailure"));
		facade.submitNameJni("");
		waitFor(() -> !JNIApi.calls.isEmpty());
		assertEquals("[onDataLoadedFailure(1,0)]", JNIApi.calls.toString());
		facade.verifyCode("WRONG");
		assertEquals("failure", awaitUnity("OnHLCVerified"));
		// a uid the server does not know is used as it is: the request's server error is the failure
		UnityPlayer.messages.clear();
		facade.uid = "stale";
		facade.getName();
		assertTrue(awaitUnity("OnHLCGetNameFailure").startsWith("403"));
		facade.submitName("Eve");
		assertEquals("0", awaitUnity("OnHLCSubmitNameFailure"));
		facade.verifyCode("ANY");
		assertEquals("failure", awaitUnity("OnHLCVerified"));
		assertEquals("stale", facade.uid);
	}

	/** waits until the rank server holds the board that setCommonRank filled */
	static void waitForBoard(String board) throws Exception {
		// Polls the rank server's get API directly. A body containing a comma counts as the board
		// being filled, and any error counts as not yet.
		URL url = new URL(server.url("/api?a=get&s=0&id=" + PluginConfig.CONF_APPID + "&tag=" + board));
		waitFor(() -> {
			try (InputStream in = url.openStream()) {
				return new String(in.readAllBytes()).contains(",");
			} catch (Exception e) {
				return false;
			}
		});
	}
}
