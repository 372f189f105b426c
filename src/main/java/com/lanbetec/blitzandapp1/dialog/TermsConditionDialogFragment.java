/*
 * Shows the layout's terms text in a full-screen dialog that fades in and closes when bt_ok is
 * tapped.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;

public class TermsConditionDialogFragment extends BaseDialogFragment {
	@BindView(R.id.tv_text)
	TextView tvText;
	
	private void setupContent() {
	}
	
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_tnc_dialog;
	}
	
	@Override
	public void initData() {
		// Style 0 is DialogFragment.STYLE_NORMAL; the theme makes the dialog full screen.
		setStyle(0, R.style.DefaultDialog_Fullscreen);
	}
	
	@Override
	public void initViews() {
		setupContent();
	}
	
	@Override
	public void setupDialog(Dialog dialog) {
		if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
			WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
			
			// The dialog fades in rather than slides, and only when it has a window.
			attr.windowAnimations = R.style.FadeAnimation;
		}
	}
	
	@OnClick
	void onClose() {
		dismiss();
	}
	
}
