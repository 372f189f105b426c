/*
 * Shows a full-screen dialog for one card, whose id comes in through the arguments bundle. Each of
 * its two buttons reports the user's choice through ReportCardListener and then dismisses the
 * dialog. The host activity's context is tried first and the parent fragment second. initData has
 * to run before onDeactivate, because cardId is filled in there.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;

public class ReportCardDialogFragment extends BaseDialogFragment {

    private String cardId;

    /**
     * The host implements this to hear the outcome. onDeactivated gets cardId, which is null when
     * there are no arguments and empty when the bundle has no id entry.
     */
    public interface ReportCardListener {
        void onCancelled2();

        void onDeactivated(String id);
    }


    /**
     * The id is stored under the key "id", which is the same key initData reads back.
     */
    public static ReportCardDialogFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);

        ReportCardDialogFragment fragment = new ReportCardDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_card_dialog;
    }

    @Override
    public void initData() {
        setStyle(STYLE_NORMAL, R.style.DefaultDialog_Fullscreen);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The two-argument getString returns "" in place of null when no id was stored, so the
            // listener then receives an empty string.
            cardId = bundle.getString("id", "");
        }
    }

    @Override
    public void initViews() {
        releaseResources();
    }

    private void releaseResources() {

    }

    @Override
    public void setupDialog(Dialog dialog) {
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            // The fade animation is applied only when the dialog has a window with attributes.
            dialog.getWindow().getAttributes().windowAnimations = R.style.FadeAnimation;
        }
    }

    @OnClick
    void onCancel() {
        // Only one listener is told. A context that implements ReportCardListener takes priority
        // over the parent fragment, and if neither implements it, the dialog still closes without
        // any callback.
        if (getContext() != null && getContext() instanceof ReportCardListener) {
            ((ReportCardListener) getContext()).onCancelled2();
        } else if (getParentFragment() != null && getParentFragment() instanceof ReportCardListener) {
            ((ReportCardListener) getParentFragment()).onCancelled2();
        }
        dismiss();
    }

    @OnClick
    void onDeactivate() {
        // Uses the same lookup order as onCancel, passing the id saved by initData.
        if (getContext() != null && getContext() instanceof ReportCardListener) {
            ((ReportCardListener) getContext()).onDeactivated(cardId);
        } else if (getParentFragment() != null && getParentFragment() instanceof ReportCardListener) {
            ((ReportCardListener) getParentFragment()).onDeactivated(cardId);
        }
        dismiss();
    }
}
