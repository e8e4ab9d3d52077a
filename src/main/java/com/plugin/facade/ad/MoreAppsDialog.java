/*
 * Runs on the UI thread to show a two-button "more apps" AlertDialog. Its title and description
 * come from a JSON object fetched through SOMaster.invoke, with built-in text as the fallback.
 * Chinese locales get Chinese labels and defaults, and all other locales get English. Each button
 * has its own listener, and the caller's listener hears onAdShow once the dialog is shown.
 */
package com.plugin.facade.ad;

import android.app.AlertDialog;
import android.content.Context;

import com.plugin.facade.SOMaster;

import java.util.Locale;

import org.json.JSONObject;

/**
 * 
 * Class MoreAppsDialog
 *
 */
class MoreAppsDialog implements Runnable {
	final InterstitialAd interstitial;
	final IAdListener listener;
	
	MoreAppsDialog(InterstitialAd interstitial, IAdListener listener){
		this.interstitial = interstitial;
		this.listener = listener;
	}
	public void run() {
		try {
			JSONObject text = (JSONObject)SOMaster.invoke(interstitial.activity, "dd",
					new Class[]{Context.class}, 
					new Object[]{interstitial.activity});
			// A null result becomes an empty object, so optString falls back to the built-in
			// strings.
			if(text == null) {
				text = new JSONObject();
			}
			if(Locale.getDefault().getLanguage().startsWith("zh")){
				new AlertDialog.Builder(
						interstitial.activity).setTitle(
						text.optString("title", "更多精彩")).setMessage(text
						.optString("desc", "您想要更多精彩游戏和应用吗，请跟我来吧！"))
						.setPositiveButton("取消", new CloseDismissListener(this))
						.setNegativeButton("确定", new CloseConfirmListener(this, text))
						.show();
				if(listener!=null)
						listener.onAdShow();
			}else{
				new AlertDialog.Builder(
						interstitial.activity).setTitle(
						text.optString("title", "MORE APPS")).setMessage(
								text.optString("desc",
				"Do you want more excellent apps? So please click yes!"))
						.setPositiveButton("No, thanks",
								new CloseDismissAltListener(this))
						.setNegativeButton("Sure, Let's go!",
								new CloseConfirmAltListener(this, text))
						.show();
				if(listener!=null)
					listener.onAdShow();
			}
		} catch (Exception ex) {
			// Any failure, including a result that is not a JSONObject, is printed, and no dialog
			// or onAdShow follows.
			ex.printStackTrace();
		}
	}
}
