package com.plugin.facade;

import android.os.Environment;

import com.plugin.facade.util.CommonUtil;
import com.plugin.facade.util.HttpHelper;
import com.plugin.facade.util.PluginUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * download response listener..
 *
 */
class DownloadResponseListener implements HttpHelper.IReceiveListener {

	final Facade facade;
	/**the id of game to be downloaded*/
	final int gameId;
	/**show toast tip or not*/
	final boolean showTip;
	/**callback listener*/
	final IMyCloud.OnDataLoadedListener listener;

	/**
	 * constructor..
	 */
	DownloadResponseListener(Facade ref, int gid, boolean st, IMyCloud.OnDataLoadedListener ls) {
		this.facade = ref;
		//initializing..
		this.gameId = gid;
		this.showTip = st;
		this.listener = ls;
	}

	/* (non-Javadoc)
	 * @see com.plugin.facade.util.HttpHelper.IReceiveListener#onFailure(java.lang.String)
	 */
	public void onFailure(final String message) {
		if (null != this.listener) this.listener.onFailure(message);
	}

	/* (non-Javadoc)
	 * @see com.plugin.facade.util.HttpHelper.IReceiveListener#onSuccess(byte[])
	 */
	public void onSuccess(byte[] data) throws Exception {

		// A null or empty body reports onFailure("") and nothing is downloaded.
		if (null == data || data.length <= 0) {
			if (null != this.listener) this.listener.onFailure("");
			return;
		}

		//convert the response as {url, id, tip}.
		String res = new String(data).trim();

		// Any exception below, including one thrown by listener.onSuccess, ends in onFailure with
		// the raw body.
		try {

			// Cleared only when the file is already cached, which also suppresses the tip.
			boolean showToast = true;

			final JSONObject jo = new JSONObject(res);

			//1.download the file..
			String url = jo.optString("url");
			// optString gives "" when url is absent, so no download happens, but the tip and
			// onSuccess still follow.
			if (null != url && url.length() > 0) {

				// getInt throws if id is missing or not numeric, so the whole response goes to
				// onFailure.
				final int cid = jo.getInt("id");

				final String dir;
				// External storage when mounted, else private files; a file cached in one is not
				// found in the other.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.hahapps/p/";
				} else {
					dir = Facade.mainActivity.getFilesDir().getAbsolutePath()+ "/p/";
				}

				//url's md5-string is the name of the file..
				final String fn = PluginUtils.md5(url);

				// The name is the md5 of the url, so a repeated url reuses the same file.
				final File file = new File(dir + fn);
				if (null != file && file.exists()) {
					showToast = false;
					// A cached file is handled right away with no network request.
					facade.handleDownloadedFile(Facade.mainActivity, this.gameId, cid, file.getAbsolutePath());
				} else {
					HttpHelper.startDownload(url, dir, fn, new DownloadCompleteListener(this, cid, file));
				}
			}

			//2.show tip to user...
			if (this.showTip && showToast) {
				String tip = jo.optString("tip");
				if (null != tip && tip.length() > 0) {
					CommonUtil.Toast(tip);
				}
			}

			//3.callback to target client..
			if (null != this.listener) this.listener.onSuccess(res);

		} catch (Exception e) {

			e.printStackTrace();

			if (null != this.listener) this.listener.onFailure(res);
		}
	}
}
