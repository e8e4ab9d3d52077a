package com.plugin.facade;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/**
 * The front page that the HL_FRONT interstitial starts; its button text counts down the seconds.
 */
public class FrontPageState extends Activity implements Runnable {

	View view;
	Activity activity;
	Resources resources;
	TextView buttonText;
	int countDown;

	final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		resources = getResources();
		// The setup is posted first, so it runs before the first tick. Both run after onCreate
		// returns.
		handler.post(new FrontPageSetupTask(this));
		handler.post(this);
	}

	/**
	 * Shows the seconds left, one less each second, down to 0.
	 */
	public void run() {
		// Until the setup has found the button text, nothing is shown and the countdown is not
		// re-posted.
		if (null == buttonText) return;
		buttonText.setText("" + countDown);
		// Starting from 3, it shows 3, 2, 1, 0 a second apart and then stops.
		if (countDown-- > 0) handler.postDelayed(this, 1000);
	}

	@Override
	protected void onDestroy() {
		// Drops the pending ticks so that none of them touch the finished page.
		handler.removeCallbacks(this);
		super.onDestroy();
	}
}
