/*
 * Asks whether to cancel an insurance and reports the answer, along with the insuranceId field, to
 * a CancelInsuranceListener. The listener is looked up on the context or, failing that, on the
 * target fragment. Each button notifies the listener and then dismisses; with no listener, it only
 * dismisses.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;

import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;

public class CancelInsuranceDialogFragment extends BaseDialogFragment {

    public interface CancelInsuranceListener {
        void onCancelInsurance(String insuranceId);

        void onContinueInsurance(String insuranceId);
    }

    private String insuranceId;

    public static CancelInsuranceDialogFragment newInstance() {
        CancelInsuranceDialogFragment fragment = new CancelInsuranceDialogFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cancel_insurance;
    }

    @Override
    public void initData() {
        setStyle(STYLE_NORMAL, R.style.DefaultDialog);
    }

    @Override
    public void initViews() {

    }


    @Override
    public void setupDialog(Dialog dialog) {

    }

    @OnClick
    void onContinue() {
        // The context is checked before the target fragment, so an activity that implements the
        // listener receives the call even when a target fragment also implements it.
        if (getContext() != null && getContext() instanceof CancelInsuranceListener) {
            ((CancelInsuranceListener) getContext()).onContinueInsurance(insuranceId);
        } else if (getTargetFragment() != null && getTargetFragment() instanceof CancelInsuranceListener) {
            ((CancelInsuranceListener) getTargetFragment()).onContinueInsurance(insuranceId);
        }
        dismiss();
    }

    @OnClick
    void onCancel() {
        if (getContext() != null && getContext() instanceof CancelInsuranceListener) {
            ((CancelInsuranceListener) getContext()).onCancelInsurance(insuranceId);
        } else if (getTargetFragment() != null && getTargetFragment() instanceof CancelInsuranceListener) {
            ((CancelInsuranceListener) getTargetFragment()).onCancelInsurance(insuranceId);
        }
        // Dismisses after notifying, so the listener runs while the dialog is still showing.
        dismiss();
    }
}
