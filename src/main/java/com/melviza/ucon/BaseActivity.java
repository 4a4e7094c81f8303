package com.melviza.ucon;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * Does nothing while getDelegate().getSupportActionBar() returns null. enableHomeButton follows
	 * the same rule.
	 */
	protected final void setActionBarTitle(int resourceId) {
		if (getDelegate().getSupportActionBar() != null) {
			getDelegate().getSupportActionBar().setTitle(resourceId);
		}
	}

	protected final void setupToolbar() {
		// This method will find the Activity's layout's toolbar and tell Android to use it
		// as the action bar.
		Toolbar toolbar = findViewById(R.id.toolbar);
		getDelegate().setSupportActionBar(toolbar);
	}

	protected final void enableHomeButton() {
		if (getDelegate().getSupportActionBar() != null) {
			getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set the theme based on the preference before calling onCreate
		if (PreferenceHelper.getInstance(this).preferences.getBoolean("light_theme", false)) {
			// The default false keeps the manifest theme. Subclasses must call super.onCreate
			// before setContentView for this to apply.
			setTheme(R.style.AppThemeLight);
		}

		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
