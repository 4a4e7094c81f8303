/*
 * Shows the settings screen built from the preferences XML resource; the framework stores each
 * change in shared preferences.
 */
package com.melviza.ucon.fragment;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.melviza.ucon.R;

public class SettingsFragment extends PreferenceFragment {
	public static SettingsFragment newInstance() {
		return new SettingsFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
