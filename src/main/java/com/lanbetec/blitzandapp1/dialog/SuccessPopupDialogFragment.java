/*
 * Shows a title and message from the arguments over a transparent full-screen theme and closes
 * when main_layout is tapped. newInstance stores the texts, initData reads them and initViews
 * shows them.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;

public class SuccessPopupDialogFragment extends BaseDialogFragment {
	@BindView(R.id.tv_title)
	TextView tvTitle;
	
	@BindView(R.id.tv_desc)
	TextView tvDesc;
	
	private String title;
	private String message;
	
	private void bindText() {
		tvTitle.setText(title);
		tvDesc.setText(message);
	}
	
	public static SuccessPopupDialogFragment newInstance(String title, String text) {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("text", text);
		
		SuccessPopupDialogFragment fragment = new SuccessPopupDialogFragment();
		fragment.setArguments(args);
		
		return fragment;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.dialog_success_popup;
	}
	
	@Override
	public void initData() {
		setStyle(0, R.style.DefaultDialog_Fullscreen_Transparent);
		
		Bundle args = getArguments();
		
		if (args != null) {
			// Bundle.getString with a default returns an empty string when the key is absent or
			// holds null, so a null title passed to newInstance shows as empty text.
			title = args.getString("title", "");
			message = args.getString("text", "");
		}
	}
	
	@Override
	public void initViews() {
		bindText();
	}
	
	@Override
	public void setupDialog(Dialog dialog) {
	}
	
	@OnClick
	void onClose() {
		dismiss();
	}
}
