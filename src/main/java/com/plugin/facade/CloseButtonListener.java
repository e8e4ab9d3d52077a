package com.plugin.facade;

import android.view.View;

//front button text response..
class CloseButtonListener implements View.OnClickListener {

	final FrontPageSetupTask owner;

	CloseButtonListener(FrontPageSetupTask ref) {
		this.owner = ref;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View view) {
		// Same effect as CloseButtonAltListener: the text and the button both finish the activity.
		this.owner.owner.activity.finish();//终止..
	}
}
