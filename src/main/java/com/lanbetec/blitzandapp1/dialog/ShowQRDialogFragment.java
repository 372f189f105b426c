/*
 * Shows a ticket number and its QR code in a full-screen dialog with fade transitions. initData
 * reads the number and the image string from the arguments and dismisses the dialog when the
 * number is missing. initViews sets the text, decodes the image, and raises the screen brightness
 * to full. onDismiss puts back the brightness level saved at that moment, so raiseBrightness has
 * to run before the dialog closes.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Base64;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.utils.GlideApp;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ShowQRDialogFragment extends BaseDialogFragment {
  @BindView(R.id.iv_image_qr)
  ImageView ivImageQr;
  @BindView(R.id.tv_number)
  TextView tvNumber;

  private String number;
  private String imageData;
  /**
   * This holds the activity window's brightness from before raiseBrightness, and restoreBrightness
   * writes it back.
   */
  private float savedBrightness;

  private void raiseBrightness() {
    WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
    savedBrightness = layoutParams.screenBrightness;
    // A value of 1f on screenBrightness sets the window to full brightness while the code is
    // shown.
    layoutParams.screenBrightness = 1f;
    getActivity().getWindow().setAttributes(layoutParams);
  }

  private void restoreBrightness() {
    WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
    layoutParams.screenBrightness = savedBrightness;
    getActivity().getWindow().setAttributes(layoutParams);
  }

  private void showContent() {
    tvNumber.setText(number);
    loadQrImage();
    raiseBrightness();
  }

  private void loadQrImage() {
    if (getActivity() != null) {
      // Drop the data URI prefix up to the comma before decoding
      String base64 = imageData.substring(imageData.indexOf(',') + 1);
      byte[] byteArr = Base64.decode(base64, Base64.DEFAULT);
      // Glide loads the decoded bytes into the image view with every disk cache strategy enabled.
      GlideApp.with(getActivity()).load(byteArr)
          .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivImageQr);
    }
  }

  /**
   * The number and image are stored under "num" and "image", which are the keys initData reads
   * back.
   */
  public static ShowQRDialogFragment newInstance(String number, String image) {
    Bundle args = new Bundle();
    args.putString("num", number);
    args.putString("image", image);
    ShowQRDialogFragment fragment = new ShowQRDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_cgv_qr;
  }

  @Override
  public void initData() {
    setStyle(STYLE_NORMAL, R.style.DefaultDialog_Fullscreen);

    Bundle bundle = getArguments();
    if (bundle != null) {
      number = bundle.getString("num");
      imageData = bundle.getString("image");
    }
    if (number == null)
      dismiss();
  }

  @Override
  public void initViews() {
    showContent();
  }

  @Override
  public void setupDialog(Dialog dialog) {
    if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
      dialog.getWindow().getAttributes().windowAnimations = R.style.FadeAnimation;
    }
  }

  @OnClick
  void onClose() {
    dismiss();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Brightness is restored before the superclass's dismiss handling runs, so the activity gets
    // its earlier level back as the dialog closes.
    restoreBrightness();
    super.onDismiss(dialog);
  }
}
