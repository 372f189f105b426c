/*
 * Full-screen welcome dialog that fades in and closes when its cl_welcome layout is tapped. It
 * uses the fragment_welcome_dialog layout and gets the full-screen dialog theme in initData.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;

public class WelcomeDialogFragment extends BaseDialogFragment {

    public static WelcomeDialogFragment newInstance() {
        return new WelcomeDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welcome_dialog;
    }

    @Override
    public void initData() {
        // Style 0 is the normal dialog style, combined here with the full-screen theme.
        setStyle(0, R.style.DefaultDialog_Fullscreen);

        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getString("title", "");
            bundle.getString("text", "");
        }
    }

    @Override
    public void initViews() {
        initViews2();
    }

    @Override
    public void setupDialog(Dialog dialog) {
        // Checks the window and its attributes for null before setting the fade animation.
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.FadeAnimation;
        }
    }

    /**
     * Tapping anywhere on the welcome layout dismisses the dialog.
     */
    @OnClick(R.id.cl_welcome)
    void onClose() {
        dismiss();
    }

    private void initViews2() {

    }
}
