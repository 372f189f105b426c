/*
 * Shows a fullscreen, fade-animated notice that a card was deactivated, with a single button. The
 * button calls onCloseRequested on the context or, failing that, on the target fragment, then
 * dismisses. Unlike AccountCreatedDialogFragment, setupDialog here only sets the animation and
 * leaves cancelability unchanged.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;

public class CardDeactivatedDialogFragment extends BaseDialogFragment {

    public interface CardDeactivatedListener {
        void onCloseRequested();
    }

    public static CardDeactivatedDialogFragment newInstance() {
        CardDeactivatedDialogFragment fragment = new CardDeactivatedDialogFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_deactivated_dialog;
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
        // The animation is set only when the window and its attributes both exist.
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.FadeAnimation;
        }
    }

    @OnClick
    void onClose() {
        // Notifies before dismissing, the opposite order to AccountCreatedDialogFragment; with no
        // listener, the tap only dismisses.
        if (getContext() != null && getContext() instanceof CardDeactivatedListener) {
            ((CardDeactivatedListener) getContext()).onCloseRequested();
        } else if (getTargetFragment() != null && getTargetFragment() instanceof CardDeactivatedListener) {
            ((CardDeactivatedListener) getTargetFragment()).onCloseRequested();
        }
        dismiss();
    }
}
