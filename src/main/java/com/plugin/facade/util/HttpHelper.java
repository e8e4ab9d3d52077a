/*
 * Runs each request or download on a new thread and reports back through the main looper, so
 * listeners always run on the main thread. makeRequest encodes the key/value pairs. read applies
 * the timeouts and turns any non-200 status into an exception carrying the response body. succeed
 * and fail post the outcome, and an exception thrown by a listener's onSuccess is printed instead
 * of reaching the caller.
 */
package com.plugin.facade.util;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * HTTP requests and downloads off the UI thread; the answer reaches its listener on the main thread.
 */
public class HttpHelper {

	public static interface IReceiveListener {
		public void onSuccess(byte[] data) throws Exception;

		public void onFailure(String message);
	}

	/**
	 * Milliseconds, used for both the connect and the read timeout, so a stalled call can wait up
	 * to 15 s in each phase before fail runs.
	 */
	static final int TIMEOUT = 15000;

	/**
	 * Sends the key/value pairs as a form (post) or a query string, e.g. makeRequest(false, url, l, "a", "get").
	 */
	public static void makeRequest(final boolean post, final String url, final IReceiveListener listener,
			final String... params) {
		new Thread(new Runnable() {
			public void run() {
				try {
					StringBuilder query = new StringBuilder();
					// Walks the params two at a time. A trailing key without a value is dropped,
					// and null values become empty, e.g. ("a","get","x",null) gives a=get&x=.
					for (int i = 0; i + 1 < params.length; i += 2) {
						if (query.length() > 0) query.append('&');
						query.append(URLEncoder.encode(params[i], "UTF-8")).append('=')
								.append(URLEncoder.encode(null == params[i + 1] ? "" : params[i + 1], "UTF-8"));
					}
					// A GET appends the query after "?" or "&", depending on whether the url
					// already has a "?". A POST or an empty query uses the url as given.
					HttpURLConnection con = (HttpURLConnection) new URL(post || query.length() == 0 ? url
							: url + (url.indexOf('?') < 0 ? "?" : "&") + query).openConnection();
					if (post) {
						con.setDoOutput(true);
						con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
						OutputStream out = con.getOutputStream();
						out.write(query.toString().getBytes("UTF-8"));
						out.close();
					}
					succeed(listener, read(con));
				} catch (Exception e) {
					fail(listener, String.valueOf(e.getMessage()));
				}
			}
		}).start();
	}

	/**
	 * Downloads url into dir/name; the listener hears of the saved file.
	 */
	public static void startDownload(final String url, final String dir, final String name,
			final IReceiveListener listener) {
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
					byte[] data = read(con);
					File folder = new File(dir);
					folder.mkdirs();
					File tmp = new File(folder, name + ".part");
					FileOutputStream out = new FileOutputStream(tmp);
					out.write(data);
					out.close();
					// Writing to a .part file and then renaming it keeps a half-written download
					// from appearing under the final name.
					if (!tmp.renameTo(new File(folder, name))) throw new java.io.IOException("cannot save " + name);
					succeed(listener, data);
				} catch (Exception e) {
					fail(listener, String.valueOf(e.getMessage()));
				}
			}
		}).start();
	}

	static byte[] read(HttpURLConnection con) throws Exception {
		con.setConnectTimeout(TIMEOUT);
		con.setReadTimeout(TIMEOUT);
		int code = con.getResponseCode();
		// Error bodies come from getErrorStream, which can return null, hence the null check
		// below.
		InputStream in = code == HttpURLConnection.HTTP_OK ? con.getInputStream() : con.getErrorStream();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		if (null != in) {
			byte[] b = new byte[4096];
			for (int n; (n = in.read(b)) > 0;) buf.write(b, 0, n);
			in.close();
		}
		// For example, a 404 response with the body "gone" fails with the message "404 gone".
		if (code != HttpURLConnection.HTTP_OK) throw new java.io.IOException(code + " " + buf.toString("UTF-8"));
		return buf.toByteArray();
	}

	static void succeed(final IReceiveListener listener, final byte[] data) {
		post(new Runnable() {
			public void run() {
				try {
					listener.onSuccess(data);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	static void fail(final IReceiveListener listener, final String message) {
		post(new Runnable() {
			public void run() {
				listener.onFailure(message);
			}
		});
	}

	/**
	 * Uses a Handler on the main looper, so callbacks run on the main thread whichever worker
	 * thread finished.
	 */
	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
