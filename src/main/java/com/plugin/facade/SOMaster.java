package com.plugin.facade;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Calls the ad module, the maker's separately built code whose class the properties name
 * ("ad_module"). Gives null where there is no module, no such method, or the call throws.
 */
public class SOMaster {

	public static Object invoke(Context ctx, String method, Class<?>[] types, Object[] args) {
		try {
			String name = Facade.Instance().getPropertys().optString("ad_module", "");
			if (name.length() == 0) return null;
			// The class is loaded through ctx's class loader. The method must be public and
			// static, because the call passes no instance.
			Method m = Class.forName(name, true, ctx.getClassLoader()).getMethod(method, types);
			return m.invoke(null, args);
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		}
	}
}
