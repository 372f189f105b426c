/*
 * Binds tvText and routes bt_ok clicks to onClose; unbind clears both.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class TermsConditionDialogFragment_ViewBinding implements Unbinder {
	private TermsConditionDialogFragment target;
	
	private View okButton;
	
	public TermsConditionDialogFragment_ViewBinding(final TermsConditionDialogFragment target, View source) {
		this.target = target;
		
		View view;
		// Throws if tv_text is missing or is not a TextView, and names the field in the message.
		target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
		view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onClose'");
		okButton = view;
		// The debouncing listener ignores repeat taps that arrive in quick succession.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClose();
			}
		});
	}
	
	@Override
	public void unbind() {
		TermsConditionDialogFragment target = this.target;
		// A second unbind throws, because target was already nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.tvText = null;
		
		// Removing the listener stops bt_ok from calling the fragment after unbind.
		okButton.setOnClickListener(null);
		okButton = null;
	}
}
