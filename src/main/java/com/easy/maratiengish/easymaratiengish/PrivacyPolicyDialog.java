/*
 * DialogFragment that keeps the address in its arguments, which survive the fragment being
 * recreated, and builds a new AlertDialog around a linkified TextView each time the dialog is
 * created.
 */
package com.easy.maratiengish.easymaratiengish;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import com.arabic.english.easykeyboard.R;

/**
 * Shows the privacy policy address as a link the user can open, with a button that closes the
 * dialog.
 */
public class PrivacyPolicyDialog extends DialogFragment {
    private static final String ARG_ADDRESS = "address";

    /**
     * Use this factory: onCreateDialog reads the address from the arguments, which a fragment
     * built any other way does not have.
     */
    public static PrivacyPolicyDialog newInstance(String address) {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
        Bundle args = new Bundle();
        args.putString(ARG_ADDRESS, address);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TextView link = new TextView(getActivity());
        int padding = getResources().getDimensionPixelSize(R.dimen.dialog_padding);
        link.setPadding(padding, padding, padding, padding);
        link.setText(getArguments().getString(ARG_ADDRESS));
        // Linkify wraps the web address in a URLSpan; the LinkMovementMethod set next is what
        // makes a tap on that span open the link.
        Linkify.addLinks(link, Linkify.WEB_URLS);
        link.setMovementMethod(LinkMovementMethod.getInstance());
        // No listener is needed for the button, because AlertDialog dismisses itself on any button
        // click.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.privacy_policy)
                .setView(link)
                .setPositiveButton(R.string.close, null)
                .create();
    }
}
