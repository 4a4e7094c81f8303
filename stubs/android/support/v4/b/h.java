// Stand-in for the support library's DialogFragment (the app's obfuscated name): the framework
// DialogFragment, shown through the activity stand-in's fragment manager.
package android.support.v4.b;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.c;

public class h extends DialogFragment {

	/** The dialog to show. */
	public Dialog b() {
		return super.onCreateDialog(null);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return b();
	}

	public final Activity g() {
		return getActivity();
	}

	public final void a(c.Fragments fragments, String tag) {
		show(fragments.manager, tag);
	}
}
