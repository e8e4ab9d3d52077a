package com.plugin.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.plugin.facade.df.PluginConfig;
import com.plugin.facade.rank.RankUtil;
import com.plugin.facade.util.PluginUtils;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RanksTest extends PluginTestBase {

	static final String C = Locale.getDefault().getCountry();

	/** the game's answer by method to ask, as "board|country/name=value#rank,..." */
	static String answer(Runnable ask, String method) throws Exception {
		UnityPlayer.messages.clear();
		ask.run();
		String got = awaitUnity(method);
		int bar = got.indexOf('|');
		StringBuilder sb = new StringBuilder(got.substring(0, bar + 1));
		if (bar + 1 < got.length()) {
			JSONArray list = new JSONArray(got.substring(bar + 1));
			for (int i = 0; i < list.length(); i++) {
				JSONObject r = list.getJSONObject(i);
				sb.append(i > 0 ? "," : "").append(r.getString("country")).append('/').append(r.getString("name"))
						.append('=').append(r.getString("value")).append(r.has("rank") ? "#" + r.getString("rank") : "");
			}
		}
		return sb.toString();
	}

	/** asks again until the answer holds n entries, the sets running on their own threads */
	static String settled(Runnable ask, String method, int n) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		for (;; Thread.sleep(20)) {
			String got = answer(ask, method);
			if (got.split("=", -1).length > n || System.currentTimeMillis() > end) return got;
		}
	}

	@Test
	public void commonRanksAreSetAndGotHighestFirst() throws Exception {
		facade.setCommonRank("common", "Ann", 30);
		facade.setCommonRank("common", "Bob", 50);
		facade.setCommonRank("common", "Cid", 10);
		assertEquals("common|" + C + "/Bob=50," + C + "/Ann=30," + C + "/Cid=10",
				settled(() -> facade.getCommonRank("common", 0, 10, false), "OnGetRank", 3));
	}

	@Test
	public void levelRanksAreKeptPerLevel() throws Exception {
		facade.setLevelRank("level", "Ann", 70, 2);
		facade.setLevelRank("level", "Bob", 90, 3);
		assertEquals("level|" + C + "/Ann=70", settled(() -> facade.getLevelRank("level", 0, 10, 2, false), "OnGetLevelRank", 1));
	}

	@Test
	public void myselfRankIsThePlayersPlaceAndValue() throws Exception {
		facade.setCommonRank("myself", "Ann", 30);
		facade.setCommonRank("myself", "Bob", 50);
		settled(() -> facade.getCommonRank("myself", 0, 10, false), "OnGetRank", 2);
		assertEquals("myself|" + C + "/Ann=30#2", answer(() -> facade.getMyselfRank("myself", "Ann", false), "OnGetMyselfRank"));
	}

	@Test
	public void weeklyGetGivesTheListAndTheTimeLeft() throws Exception {
		facade.setCommonRank("weekly", "Ann", 30);
		assertEquals(0, RankUtil.getWeeklyRankLeftTime("weekly"));
		assertEquals("weekly|" + C + "/Ann=30", settled(() -> facade.getCommonRank("weekly", 0, 10, true), "OnGetRank", 1));
		long left = RankUtil.getWeeklyRankLeftTime("weekly");
		assertTrue("" + left, left > 0 && left <= 7 * 24 * 3600);
	}

	@Test
	public void tagsAfterInitListTheAppsBoards() throws Exception {
		facade.setCommonRank("tagged", "Ann", 30);
		settled(() -> facade.getCommonRank("tagged", 0, 10, false), "OnGetRank", 1);
		facade.init(activity);
		waitFor(() -> Arrays.asList(RankUtil.getTags(PluginUtils.lang()).split(",")).contains("tagged"));
	}

	@Test
	public void rankWebShowsTheRankPageForTheAppAndLanguage() throws Exception {
		facade.showRankWeb();
		idle();
		WebView web = (WebView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(server.url("/rank") + "?id=1001&lang=" + PluginUtils.lang(), shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void noRanksGiveEmptyListsAndRank1000000() throws Exception {
		PluginConfig.CLOUD_API_URL = "http://127.0.0.1:1/api";
		assertEquals("down|", answer(() -> facade.getCommonRank("down", 0, 10, true), "OnGetRank"));
		assertEquals("down|", answer(() -> facade.getLevelRank("down", 0, 10, 1, false), "OnGetLevelRank"));
		assertEquals("down|" + C + "/Ann=0#1000000", answer(() -> facade.getMyselfRank("down", "Ann", false), "OnGetMyselfRank"));
		assertEquals(0, RankUtil.getWeeklyRankLeftTime("down"));
		PluginConfig.CLOUD_API_URL = server.url("/api");
		assertEquals("empty|", answer(() -> facade.getCommonRank("empty", 0, 10, false), "OnGetRank"));
		assertEquals("empty|" + C + "/Ann=0#1000000", answer(() -> facade.getMyselfRank("empty", "Ann", false), "OnGetMyselfRank"));
	}
}
