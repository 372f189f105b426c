/*
 * Shows a non-cancelable account-created dialog with a "now" and a "later" choice and reports the
 * choice to a listener. The base class drives setup through getLayoutId, initData, initViews and
 * setupDialog, and the binding class wires the two buttons to onNow and onLater. Each click
 * handler dismisses first and then notifies the target fragment if it implements
 * AccountCreatedListener, otherwise the hosting activity. If neither implements it, the click only
 * closes the dialog.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;

public class AccountCreatedDialogFragment extends BaseDialogFragment {

    public interface AccountCreatedListener {
        void onNowClicked();

        void onLaterClicked();
    }

    public static AccountCreatedDialogFragment newInstance() {
        AccountCreatedDialogFragment fragment = new AccountCreatedDialogFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_created_dialog;
    }

    @Override
    public void initData() {
        setStyle(android.app.DialogFragment.STYLE_NORMAL, R.style.DefaultDialog_Fullscreen);

        Bundle args = getArguments();
        if (args != null) {
            String title = args.getString("title", "");
            String text = args.getString("text", "");
        }
    }

    @Override
    public void initViews() {
        setupContent();
    }

    private void setupContent() {

    }

    @Override
    public void setupDialog(Dialog dialog) {
        // The window animation needs both the window and its attributes; when either is missing,
        // only the fragment-level flag below is set.
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.FadeAnimation;
            dialog.setCancelable(false);
        }
        // Set on the fragment in every case, so back press and outside touches cannot dismiss the
        // dialog even when the window check above fails.
        setCancelable(false);
    }

    @OnClick
    void onNow() {
        dismiss();
        // The target fragment takes precedence over the hosting activity.
        if (getTargetFragment() != null && getTargetFragment() instanceof AccountCreatedListener) {
            ((AccountCreatedListener) getTargetFragment()).onNowClicked();
        } else if (getActivity() != null && getActivity() instanceof AccountCreatedListener) {
            ((AccountCreatedListener) getActivity()).onNowClicked();
        }
    }

    @OnClick
    void onLater() {
        dismiss();
        // Same lookup order as onNow, but it calls onLaterClicked instead.
        if (getTargetFragment() != null && getTargetFragment() instanceof AccountCreatedListener) {
            ((AccountCreatedListener) getTargetFragment()).onLaterClicked();
        } else if (getActivity() != null && getActivity() instanceof AccountCreatedListener) {
            ((AccountCreatedListener) getActivity()).onLaterClicked();
        }
    }
}
