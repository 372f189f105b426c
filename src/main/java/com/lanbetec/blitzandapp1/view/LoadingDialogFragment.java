package com.lanbetec.blitzandapp1.view;

import android.app.Dialog;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;

/**
 * The spinner BaseActivity shows over the screen while a request runs (showLoading) and takes
 * away again (dismissLoading). The back key and outside touches do not close it.
 */
public class LoadingDialogFragment extends BaseDialogFragment {

    public static LoadingDialogFragment newInstance() {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loading_dialog;
    }

    @Override
    public void initData() {
        setStyle(STYLE_NORMAL, R.style.DefaultDialog_Fullscreen_Transparent);
        setCancelable(false);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void setupDialog(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Closes the spinner; allowed after the state is saved too, so a late response cannot throw.
     */
    public void hideLoading() {
        dismissAllowingStateLoss();
    }
}
