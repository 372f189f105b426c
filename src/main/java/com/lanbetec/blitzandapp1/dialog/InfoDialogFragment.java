/*
 * Shows a full-screen informational dialog with a fade animation, which closes when the OK button
 * wired in InfoDialogFragment_ViewBinding is tapped.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;

public class InfoDialogFragment extends BaseDialogFragment {
    /**
     * Argument keys; in initData a missing key reads as an empty string.
     */
    private static final String B_TEXT = "text";
    private static final String B_TITLE = "title";

    public InfoDialogFragment() { }

    private void setupEmpty() {
    }

    public static InfoDialogFragment newInstance() {
        return new InfoDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info_dialog;
    }

    @Override
    public void initData() {
        setStyle(0, R.style.DefaultDialog_Fullscreen);
        Bundle b = getArguments();
        // Arguments are optional, and nothing is read without them.
        if (b!=null){
            String title = b.getString(B_TITLE,"");
            String text = b.getString(B_TEXT,"");
        }
    }

    @Override
    public void initViews() {
        setupEmpty();
    }

    @Override
    public void setupDialog(Dialog dialog) {
        // The null checks keep this from failing when the dialog has no window or attributes. The
        // fade animation here differs from the slide the other dialogs use.
        if (dialog.getWindow()!=null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.FadeAnimation;
        }
    }

    @OnClick
    void onClose(){
        dismiss();
    }
}
