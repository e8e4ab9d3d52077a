/*
 * Hosts the game and forwards each lifecycle step to the Facade singleton. Start-up calls reach
 * the Facade after the super call, and teardown calls reach it before.
 */
package com.plugin.example;

import android.app.Activity;
import android.os.Bundle;

import com.plugin.facade.Facade;

/**
 * The game's part: start the plug-in and forward the activity's lifecycle to it.
 */
public class GameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the other forwards, because the Facade posts their work to the activity
		// it stores here.
		Facade.Instance().init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Facade.Instance().onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Facade.Instance().onResume();
	}

	@Override
	protected void onPause() {
		Facade.Instance().onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		Facade.Instance().onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Facade.Instance().onDestroy();
		super.onDestroy();
	}
}
