/*
 * Serves as the single entry point the game calls for ads, billing, free coins, the game service,
 * ranks and the HTTP cloud API. init must run first: it stores the activity, reads plugin.json
 * into propertys and loads PluginConfig from it, and only then builds the ads and the reflectively
 * created payment modules. Lifecycle, doBilling and game-service calls post their work as tasks on
 * the main activity's UI thread. Cloud calls go through cloudRequest, and those that need a uid go
 * through withUid, which signs in first and caches the uid in the shared field.
 */
package com.plugin.facade;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.analytics.tracking.android.EasyTracker;
import com.plugin.facade.ad.BannerAd;
import com.plugin.facade.ad.GameAdManager;
import com.plugin.facade.ad.IAd;
import com.plugin.facade.ad.InterstitialAd;
import com.plugin.facade.df.PluginConfig;
import com.plugin.facade.free.FreeCoinManager;
import com.plugin.facade.google.GoogleService;
import com.plugin.facade.payment.IPaymentAdaptor;
import com.plugin.facade.payment.QuitCallback;
import com.plugin.facade.rank.RankUtil;
import com.plugin.facade.util.CommonUtil;
import com.plugin.facade.util.HttpHelper;
import com.plugin.facade.util.PluginUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * The class the game calls: ads, billing, free coins, ranks and cloud calls. Work that touches the
 * game's screen is posted on its UI thread; answers go back through UnityMassager or JNIApi.
 */
public class Facade {

	/** the plug-in's properties, an asset */
	public static final String PROPERTIES = "plugin.json";

	/**
	 * Created lazily by Instance on its first call; every caller shares this object and its
	 * fields.
	 */
	private static Facade instance;

	/**
	 * init sets both static fields to the same activity, and post runs tasks on mainActivity, so
	 * nothing can be posted before init.
	 */
	public static Activity activity;
	public static Activity mainActivity;

	public Context context;
	/** the cloud's user id, set by the sign-in */
	public String uid;

	/**
	 * billingPlugin and primaryModule hold the same object, built from the "billing" key. The
	 * other modules come from their own keys and stay null when that key is empty.
	 */
	public IPaymentAdaptor billingPlugin;
	public IPaymentAdaptor primaryModule;
	public IPaymentAdaptor secondaryModule;
	public IPaymentAdaptor lifecycleModule;
	public InterstitialAd interstitialAd;
	public BannerAd bannerAd;
	public ICloudService cloudService;
	public FreeCoinManager freeCoinManager;
	/** holds the sales offer on the game's screen */
	public ViewGroup salesLayout;

	/**
	 * Holds the parsed plugin.json. It is null until init, and it is handed to each module's
	 * onCreate and to the ads.
	 */
	JSONObject propertys;

	public static Facade Instance() {
		if (null == instance) instance = new Facade();
		return instance;
	}

	/**
	 * Reads the properties, then sets going the ads, billing, the cloud service, free coins and ranks.
	 */
	public void init(Activity ac) {
		activity = mainActivity = ac;
		context = ac.getApplicationContext();
		CommonUtil.context = ac;
		salesLayout = null;
		try {
			InputStream in = ac.getAssets().open(PROPERTIES);
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			// Copies the asset in 4 KB chunks until read returns -1. For example, a 10000-byte
			// file takes reads of 4096, 4096 and 1808 bytes.
			for (int n; (n = in.read(b)) > 0;) buf.write(b, 0, n);
			in.close();
			propertys = new JSONObject(buf.toString("UTF-8"));
		} catch (Exception e) {
			// Any read or JSON error stops init here, so nothing after this point is set up.
			throw new IllegalStateException("cannot read " + PROPERTIES, e);
		}
		// Must come before the free-coin check below, which reads the FREECOIN setting this fills;
		// cloudRequest's URL and app id also come from here.
		PluginConfig.load(propertys);

		bannerAd = new BannerAd();
		bannerAd.init(ac, propertys, null);
		interstitialAd = new InterstitialAd();
		interstitialAd.init(ac, propertys, null);
		GameAdManager.getInstance().init(ac, propertys, null);

		// The "billing" key must name a class: with none, createModule returns null and the next
		// line throws NullPointerException.
		billingPlugin = primaryModule = createModule(ac, "billing");
		billingPlugin.setCallback(new PaymentResultListener());
		secondaryModule = createModule(ac, "secondary_module");
		lifecycleModule = createModule(ac, "lifecycle_module");

		cloudService = new GoogleService();
		cloudService.init(ac);
		// freeCoinManager stays null when the mode is DISABLE, which is exactly what hasFreeCoin
		// and showFreeCoin test.
		if (FreeCoinManager.FREECOIN_MODE.valueOf(PluginConfig.getSetting(PluginConfig.SETTING_IDX.FREECOIN))
				!= FreeCoinManager.FREECOIN_MODE.DISABLE) {
			freeCoinManager = new FreeCoinManager();
			freeCoinManager.init(ac, propertys);
		}
		RankUtil.initialize(context);
	}

	/**
	 * The module whose class the properties name under key, created with the properties; null when none.
	 */
	IPaymentAdaptor createModule(Activity ac, String key) {
		// A missing or empty key gives "", so the method returns null.
		String name = propertys.optString(key, "");
		if (name.length() == 0) return null;
		IPaymentAdaptor module;
		try {
			// The class needs an accessible no-argument constructor. A class that does not
			// implement IPaymentAdaptor fails the cast with ClassCastException, which the catch
			// below does not cover.
			module = (IPaymentAdaptor) Class.forName(name).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("no module " + name, e);
		}
		module.onCreate(ac, propertys);
		return module;
	}

	void post(Runnable task) {
		// runOnUiThread runs the task at once when already on the UI thread and queues it
		// otherwise. Before init, mainActivity is null and this throws.
		mainActivity.runOnUiThread(task);
	}

	public JSONObject getPropertys() {
		return propertys;
	}

	public void onStart() {
		post(new StartTask(this));
	}

	public void onResume() {
		// Each resume gets a fresh FreeGoldResultListener and the current mainActivity.
		post(new ResumeTask(this, mainActivity, new FreeGoldResultListener()));
	}

	public void onPause() {
		post(new PauseTask(this));
	}

	public void onStop() {
		post(new StopTask(this));
	}

	public void onDestroy() {
		post(new DestroyTask(this));
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Either receiver may be null, either with no billing module or before init, hence the
		// checks.
		if (null != billingPlugin) billingPlugin.onActivityResult(requestCode, resultCode, data);
		if (null != cloudService) cloudService.onActivityResult(requestCode, resultCode, data);
	}

	public void trackEvent(String category, String action, Long value) {
		EasyTracker.getTracker().sendEvent(category, action, null, value);
	}

	// ads

	public void showAd(final IAd.AD_MODE mode, final IAd.AD_POS pos) {
		// Any mode other than BANNER, null included, goes to the interstitial.
		post(() -> {
			if (mode == IAd.AD_MODE.BANNER) bannerAd.showAtPosition(true, null, pos);
			else interstitialAd.showForPosition(true, null, pos);
		});
	}

	public void hideBanner() {
		post(new HideBannerTask(this));
	}

	public void showExitAd() {
		post(new ExitAdTask(this));
	}

	public void showInWebView(final String url) {
		post(() -> {
			WebView web = new WebView(mainActivity);
			web.setWebViewClient(new WebViewClient());
			web.loadUrl(url);
			// A full-screen dialog without a title shows the page. The plain WebViewClient keeps
			// followed links inside this WebView.
			Dialog dialog = new Dialog(mainActivity, android.R.style.Theme_NoTitleBar_Fullscreen);
			dialog.setContentView(web);
			dialog.show();
		});
	}

	/**
	 * The front page's view: the "a_r_front" layout set as the activity's content; null where there is none.
	 */
	public View onFront(Activity ac, View view) {
		if (null != view) return view;
		// getIdentifier returns 0 when the package has no "a_r_front" layout; then nothing is
		// inflated or set.
		int layout = ac.getResources().getIdentifier("a_r_front", "layout", ac.getPackageName());
		if (0 == layout) return null;
		view = ac.getLayoutInflater().inflate(layout, null);
		ac.setContentView(view);
		return view;
	}

	// billing and quit

	public void doBilling(int itemId) {
		// The defaults are one unit and no payload.
		doBilling(itemId, 1, null);
	}

	public void doBilling(int itemId, int amount, String payload) {
		post(new BillingTask(this, itemId, amount, payload));
	}

	public void quit() {
		// Uses billingPlugin without a null check, so it relies on init having created the billing
		// module.
		post(() -> billingPlugin.onQuit());
	}

	public static void showQuitDlg(final Activity ac, final QuitCallback callback) {
		// Uses Chinese labels for any language code starting with "zh" once lowered, e.g. "ZH_tw",
		// and English otherwise.
		final boolean zh = getLangCode().toLowerCase().startsWith("zh");
		ac.runOnUiThread(() -> new AlertDialog.Builder(ac).setTitle(zh ? "退出" : "QUIT")
				.setMessage(zh ? "您确认退出吗?" : "Are you sure to quit?")
				.setPositiveButton(zh ? "确定" : "YES", callback)
				.setNegativeButton(zh ? "取消" : "CANCEL", callback).show());
	}

	public static String getLangCode() {
		return PluginUtils.lang();
	}

	public String getUniqueIdentifier() {
		HashMap<String, String> info = PluginUtils.getPhoneInfo(context);
		// Joins the three values with no separator. A missing value joins as the text "null", so a
		// digest is still produced.
		return PluginUtils.md5(info.get("imsi") + info.get("imei") + info.get("android_id"));
	}

	// free coins

	public boolean hasFreeCoin() {
		return null != freeCoinManager;
	}

	public void showFreeCoin() {
		if (hasFreeCoin()) post(new FreeCoinModeTask(this));
	}

	// the Google service

	public void signIn() {
		post(new SignInTask(this));
	}

	public void signOut() {
		post(new SignOutTask(this));
	}

	public void submitScore(String leaderboardId, long score) {
		post(new SubmitScoreTask(this, leaderboardId, score));
	}

	public void showLeaderboard(String leaderboardId) {
		post(new ShowLeaderboardTask(this, leaderboardId));
	}

	public void showAllLeaderboards() {
		post(new ShowAllLeaderboardsTask(this));
	}

	public void showAchievements() {
		post(new ShowAchievementsTask(this));
	}

	public void unlockAchievement(String achievementId) {
		post(new UnlockAchievementTask(this, achievementId));
	}

	public void incrementAchievement(String achievementId, int steps) {
		post(new IncrementAchievementTask(this, achievementId, steps));
	}

	public void revealAchievement(String achievementId) {
		post(new RevealAchievementTask(this, achievementId));
	}

	public void loadAchievements(ICloudService.AchievementCallback callback) {
		post(new LoadAchievementsTask(this, callback));
	}

	public void saveToCloud(int slot, String data) {
		post(new SaveToCloudTask(this, slot, data));
	}

	// ranks

	public void setCommonRank(String boardId, String name, int value) {
		post(new SetCommonRankTask(this, boardId, name, value));
	}

	public void setLevelRank(String boardId, String name, int value, int level) {
		post(new SetLevelRankTask(this, boardId, name, value, level));
	}

	public void getCommonRank(String boardId, int from, int to, boolean weekly) {
		post(new GetCommonRankTask(this, boardId, from, to, weekly, new GetRankListener(boardId)));
	}

	public void getLevelRank(String boardId, int from, int to, int level, boolean weekly) {
		// Unlike getCommonRank, this calls RankUtil directly on the caller's thread instead of
		// posting a task.
		RankUtil.getLevelRank(boardId, from, to, level, weekly, new GetLevelRankListener(boardId));
	}

	public void getMyselfRank(String boardId, String name, boolean weekly) {
		post(new MyselfRankTask(this, boardId, name, weekly, new GetMyselfRankListener(boardId)));
	}

	public void showRankWeb() {
		post(new ShowRankWebTask(this));
	}

	// the cloud

	public void hlcSignIn() {
		signInCloud(new SignInListener());
	}

	/**
	 * Signs in, keeps the uid the server gives, then hands it on.
	 */
	void signInCloud(IMyCloud.OnDataLoadedListener next) {
		// The unique identifier is sent as "dev". UidListener stores the answer in uid before
		// passing it on to next.
		cloudRequest(new HttpReceiveHandler(new UidListener(this, next)), "signin", "dev", getUniqueIdentifier());
	}

	/**
	 * Runs a request that needs the uid, signing in first where there is none.
	 */
	void withUid(IMyCloud.OnDataLoadedListener request) {
		// With a cached uid the request runs at once. Otherwise it runs only after a successful
		// sign-in, and a sign-in failure reaches the request's onFailure.
		if (null == uid) signInCloud(request);
		else request.onSuccess(uid);
	}

	/**
	 * Posts the action to the cloud with the app id and uid, then the more key/value pairs.
	 */
	void cloudRequest(HttpHelper.IReceiveListener receiver, String action, String... more) {
		// uid is null before sign-in, and HttpHelper sends a null value as empty text. For
		// example, feedback("hi") posts v=1&a=feedback&appid=<CONF_APPID>&uid=<uid>&text=hi.
		String[] params = { "v", "1", "a", action, "appid", "" + PluginConfig.CONF_APPID, "uid", uid };
		// copyOf pads the array with nulls, which arraycopy then overwrites with the extra pairs.
		String[] all = java.util.Arrays.copyOf(params, params.length + more.length);
		System.arraycopy(more, 0, all, params.length, more.length);
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, receiver, all);
	}

	public void getName() {
		withUid(new NameRequestListener(this, new GetNameListener()));
	}

	public void submitName(String name) {
		IMyCloud.OnSubmitListener listener = new SubmitNameListener();
		withUid(new SubmitNameRequestListener(this, new SubmitResultListener(this, listener), name, listener));
	}

	public void submitNameJni(String name) {
		IMyCloud.OnSubmitListener listener = new SubmitNameJniListener();
		withUid(new SubmitNameRequestListener(this, new SubmitResultListener(this, listener), name, listener));
	}

	public void verifyCode(String code) {
		IMyCloud.OnVerifiedListener listener = new VerifiedForwarder(new VerifiedListener());
		withUid(new VerifyCodeRequestListener(this, new VerifyResultListener(listener), code, listener));
	}

	public void getExtra() {
		cloudRequest(new HttpReceiveHandler(new GetExtraListener()), "extra");
	}

	public void feedback(String text) {
		cloudRequest(new HttpReceiveHandler(new FeedbackListener()), "feedback", "text", text);
	}

	public void getLeaderBoardsCount() {
		cloudRequest(new HttpReceiveHandler(new LeaderBoardsCountListener()), "lbcount");
	}

	public void getLeaderBoardsTitles() {
		cloudRequest(new HttpReceiveHandler(new LeaderBoardsTitlesListener()), "lbtitles");
	}

	public void getAllLeaderBoards() {
		cloudRequest(new HttpReceiveHandler(new AllLeaderBoardsListener()), "alllb");
	}

	public void getAllLeaderBoardsTitles() {
		cloudRequest(new HttpReceiveHandler(new AllLeaderBoardsTitlesListener()), "alllbtitles");
	}

	// sales and download

	public void requestSales(int mid) {
		withUid(new SalesRequestListener(this, new SalesOfferListener(this), mid));
	}

	public void downloadGame(int gameId, boolean showTip) {
		// DownloadResponseListener takes the raw bytes itself, without HttpReceiveHandler's
		// conversion to a string.
		cloudRequest(new DownloadResponseListener(this, gameId, showTip, null), "download", "gid", "" + gameId);
	}

	/**
	 * Starts the install of the downloaded game.
	 */
	public void handleDownloadedFile(Activity ac, int gameId, int id, String path) {
		// Opens the file with the APK MIME type so the system's installer can handle it;
		// FLAG_ACTIVITY_NEW_TASK starts it as its own task.
		ac.startActivity(new Intent(Intent.ACTION_VIEW)
				.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive")
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
