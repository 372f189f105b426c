/*
 * Shows a full-screen dialog with fade transitions whose only action is to close itself. It is
 * created without arguments, and the style is set in initData. A tap on the OK view, wired up by
 * the matching binding, calls onClose, which dismisses the dialog.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;

public class SeatExceedDialogFragment extends BaseDialogFragment {

  /**
   * No arguments are attached here, so the bundle check in initData finds nothing to read.
   */
  public static SeatExceedDialogFragment newInstance() {
    SeatExceedDialogFragment fragment = new SeatExceedDialogFragment();
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_seat_exceed_dialog;
  }

  @Override
  public void initData() {
    setStyle(STYLE_NORMAL, R.style.DefaultDialog_Fullscreen);

    Bundle bundle = getArguments();
    if (bundle != null) {
      String title = bundle.getString("title", "");
      String text = bundle.getString("text", "");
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
      // The fade animation is set only when the window and its attributes exist.
      dialog.getWindow().getAttributes().windowAnimations = R.style.FadeAnimation;
    }
  }

  /**
   * Bound by its binding to the OK button, this method just dismisses the dialog.
   */
  @OnClick
  void onClose() {
    dismiss();
  }
}
