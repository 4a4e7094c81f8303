// Stand-in for the support library's activity base (the app's obfuscated name): hands on to
// android.app.Activity, its action bar and its FragmentManager.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.widget.Toolbar;

public class c extends Activity {

	public final Delegate d() {
		return new Delegate();
	}

	public final Fragments c() {
		return new Fragments(getFragmentManager());
	}

	public final class Delegate {
		public Bar a() {
			ActionBar actionBar = getActionBar();
			return actionBar == null ? null : new Bar(actionBar);
		}

		public void a(Toolbar toolbar) {
			setActionBar(toolbar);
		}
	}

	public static final class Bar {
		final ActionBar actionBar;

		Bar(ActionBar actionBar) {
			this.actionBar = actionBar;
		}

		public void a(int titleResId) {
			actionBar.setTitle(titleResId);
		}

		public void a(boolean homeAsUp) {
			actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		}

		public void d() {
			actionBar.show();
		}
	}

	public final class Fragments {
		public final FragmentManager manager;

		Fragments(FragmentManager manager) {
			this.manager = manager;
		}

		public Transaction a() {
			return new Transaction(manager.beginTransaction());
		}
	}

	public final class Transaction {
		final FragmentTransaction transaction;

		Transaction(FragmentTransaction transaction) {
			this.transaction = transaction;
		}

		/** Puts the fragment in the layout's fragment_container, replacing the one there. */
		public Transaction a(Fragment fragment) {
			transaction.replace(getResources().getIdentifier("fragment_container", "id", getPackageName()), fragment);
			return this;
		}

		public int a() {
			return transaction.commit();
		}
	}
}
