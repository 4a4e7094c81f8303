/*
 * Lazily builds one shared holder for the app's default SharedPreferences. getInstance keeps the
 * application context, so passing an activity doesn't keep it alive.
 */
package com.melviza.ucon;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferenceHelper {
	private static PreferenceHelper instance;

	public SharedPreferences preferences;
	public Context context;

	private PreferenceHelper(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		this.context = context;
	}

	public static PreferenceHelper getInstance(Context context) {
		// No synchronization; two threads could each create an instance.
		if (instance == null) {
			instance = new PreferenceHelper(context.getApplicationContext());
		}
		return instance;
	}

}
