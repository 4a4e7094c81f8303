/*
 * Hosts the settings fragment under the shared toolbar. start launches it from any context, and
 * Home closes it, returning to the caller.
 */
package com.melviza.ucon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.melviza.ucon.fragment.SettingsFragment;

public class PreferencesActivity extends BaseActivity {
	public static void start(Context context) {
		Intent intent = new Intent(context, PreferencesActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_host);

		setupToolbar();
		enableHomeButton();
		// Only on first creation; after recreation the framework fragment manager restores the
		// existing SettingsFragment, which is why this uses getFragmentManager rather than the
		// support one.
		if (savedInstanceState == null)
			getFragmentManager().beginTransaction()
					.replace(R.id.fragment_container, SettingsFragment.newInstance())
					.commit();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Respond to the action bar's Up/Home button
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
