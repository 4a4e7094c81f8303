// Stand-in for the support library's AlertDialog and its Builder (the app's obfuscated name): the
// builder's params become a framework android.app.AlertDialog.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class b {

	public static class a {
		public final Params a;

		public a(Context context) {
			a = new Params(context);
		}

		public AlertDialog a() {
			return new AlertDialog.Builder(a.a)
					.setTitle(a.f)
					.setMessage(a.h)
					.setPositiveButton(a.i, a.j)
					.create();
		}
	}

	public static final class Params {
		public final Context a;
		public CharSequence f;
		public CharSequence h;
		public CharSequence i;
		public DialogInterface.OnClickListener j;

		Params(Context context) {
			a = context;
		}
	}
}
