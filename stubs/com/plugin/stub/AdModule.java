/*
 * Stand-in for the maker's ad module, built apart from the plug-in; SOMaster calls its static
 * methods by name. It shows the plug-in's own ad layouts as they are; a click on the ad, or the
 * more-apps confirm, opens the market.
 */
package com.plugin.stub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.plugin.facade.Facade;
import com.plugin.facade.ad.IAd;

import org.json.JSONException;
import org.json.JSONObject;

public class AdModule {

	public static int serviceChecks = 0;

	static String moreApps(Context ctx) {
		return "market://search?q=pub:" + ctx.getPackageName();
	}

	/** puts the inflated ad on the game's screen and gives back its RelativeLayout; a click on its image is tracked */
	public static RelativeLayout prepare(final Context ctx, FrameLayout frame, int imageViewId, final int pos,
			int orientation, Class<?> facade) {
		frame.findViewById(imageViewId).setOnClickListener(v -> {
			Facade.Instance().trackEvent(IAd.AD_POS.valueOf(pos).toString(), "MYAD_CLICK", 0L);
			cc(ctx, new JSONObject());
		});
		((Activity) ctx).addContentView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return (RelativeLayout) frame.getChildAt(0);
	}

	/** the more-apps dialog's extra text: where its confirm leads */
	public static JSONObject dd(Context ctx) throws JSONException {
		return new JSONObject().put("url", moreApps(ctx));
	}

	/** the more-apps dialog's confirm */
	public static void cc(Context ctx, JSONObject config) {
		ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.optString("url", moreApps(ctx))))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public static void checkAndStartService(Context ctx, Class<?> config, String packageName) {
		serviceChecks++;
	}
}
