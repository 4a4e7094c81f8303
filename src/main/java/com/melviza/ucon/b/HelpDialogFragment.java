/*
 * A dialog fragment that builds an alert with a help title and message. Its single positive button
 * stores show_help as false through PreferenceHelper, and closing the dialog any other way leaves
 * the preference unchanged.
 */
package com.melviza.ucon.b;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.melviza.ucon.PreferenceHelper;
import com.melviza.ucon.R;

public class HelpDialogFragment extends DialogFragment {
    public static final String TAG = HelpDialogFragment.class.getName();

    /**
     * The framework needs a public no-argument constructor to recreate the fragment after a
     * configuration change.
     */
    public HelpDialogFragment() {
    }

    public static HelpDialogFragment newInstance() {
        return new HelpDialogFragment();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.dialog_title_help);
        builder.setMessage(R.string.dialog_message_help);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // apply commits the edit to memory at once and writes it to disk in the
                // background.
                PreferenceHelper.getInstance(getActivity()).preferences.edit().putBoolean("show_help", false).apply();
            }
        };
        builder.setPositiveButton(R.string.dialog_btn_got_it, listener);

        return builder.create();
    }
}
