/*
 * Asks the user to confirm leaving a booking. Continue only dismisses, while cancel broadcasts a
 * FlagState on the default EventBus and then dismisses; CGVCardSelectorDialogFragment handles that
 * event by closing itself.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;

import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.event.FlagState;

public class CancelBookDialogFragment extends BaseDialogFragment {


    public static CancelBookDialogFragment newInstance() {
        CancelBookDialogFragment fragment = new CancelBookDialogFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cancel_booking;
    }

    @Override
    public void initData() {
        // Uses the plain DefaultDialog style rather than the fullscreen one the selectors use, and
        // setupDialog below adds no animation.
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
        dismiss();
    }

    @OnClick
    void onCancel() {
        // Notify subscribers that the booking was cancelled.
        org.greenrobot.eventbus.EventBus.getDefault().post(new FlagState());
        dismiss();
    }
}
