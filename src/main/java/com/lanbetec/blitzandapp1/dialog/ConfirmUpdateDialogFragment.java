package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;

import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.utils.Utils;

/**
 * Tells the user that the settings name a newer required version. BaseActivity shows it from
 * showUpdateDialog; the action button opens the app's store page, the update itself is the
 * user's part.
 */
public class ConfirmUpdateDialogFragment extends BaseDialogFragment {

  public static ConfirmUpdateDialogFragment newInstance() {
    ConfirmUpdateDialogFragment fragment = new ConfirmUpdateDialogFragment();
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_confirm_update_dialog;
  }

  @Override
  public void initData() {
    setStyle(STYLE_NORMAL, R.style.DefaultDialog_Fullscreen);
  }

  @Override
  public void initViews() {
  }

  @Override
  public void setupDialog(Dialog dialog) {
    if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
      dialog.getWindow().getAttributes().windowAnimations = R.style.FadeAnimation;
    }
    // The update is forced: Back and outside taps don't close it, as in PromoDialogFragment.
    setCancelable(false);
  }

  @OnClick
  void onAction() {
    if (getContext() != null) {
      Utils.openStore(getContext());
    }
  }
}
