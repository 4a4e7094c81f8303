package com.melviza.ucon.b;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.b.h;

import com.melviza.ucon.PreferenceHelper;
import com.melviza.ucon.R;

public class HelpDialogFragment extends h {
    public static final String TAG = HelpDialogFragment.class.getName();

    public HelpDialogFragment() {
    }

    public static HelpDialogFragment newInstance() {
        return new HelpDialogFragment();
    }

    @Override
    public final Dialog b() {
        android.support.v7.app.b.a builder = new android.support.v7.app.b.a(g());

        // Title, message and positive button are written straight into the builder's params
        builder.a.f = builder.a.a.getText(R.string.dialog_title_help);
        builder.a.h = builder.a.a.getText(R.string.dialog_message_help);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // Tapping the button saves show_help as false. apply() queues the write instead of
                // blocking the click handler.
                PreferenceHelper.getInstance(g()).preferences.edit().putBoolean("show_help", false).apply();
            }
        };
        builder.a.i = builder.a.a.getText(R.string.dialog_btn_got_it);
        // The listener ignores the dialog and which-button arguments, since it is only registered
        // with this one button.
        builder.a.j = listener;

        return builder.a();
    }
}
