/*
 * Builds the front page when run. It asks the facade for the view and closes the activity if none
 * comes back; otherwise it reads the countdown and wires both the text and the button so that
 * either one finishes the activity.
 */
package com.plugin.facade;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

class FrontPageSetupTask implements Runnable {

	final FrontPageState owner;

	FrontPageSetupTask(FrontPageState os) {
		this.owner = os;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {

		// The current view is passed in and then replaced by whatever the facade returns, so later
		// steps work on the returned view.
		owner.view = Facade.Instance().onFront(owner.activity, owner.view);
		if (null == owner.view) {
			owner.activity.finish();//don't show...
		} else {

			// The countdown falls back to 15 when the property is missing or not a number.
			owner.countDown = Facade.Instance().getPropertys().optInt("front_count_down",15);

			// Resource ids are looked up by name at run time, so the layout must define these ids
			// under this package name, or findViewById returns null.
			owner.buttonText = (TextView) owner.view.findViewById(owner.resources.getIdentifier(
				"a_r_front_btn_text", "id", owner.getPackageName())
			);
			owner.buttonText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
			owner.buttonText.getPaint().setAntiAlias(true);//抗锯齿
			owner.buttonText.setClickable(true);
			owner.buttonText.setOnClickListener(new CloseButtonListener(FrontPageSetupTask.this));

			View closeButton = owner.view.findViewById(owner.resources.getIdentifier(
				"a_r_front_btn", "id", owner.getPackageName()));
			closeButton.setClickable(true);
			closeButton.setOnClickListener(new CloseButtonAltListener(FrontPageSetupTask.this));
		}
	}
}
