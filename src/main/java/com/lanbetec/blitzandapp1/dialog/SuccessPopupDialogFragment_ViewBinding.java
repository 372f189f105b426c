/*
 * Binds the popup's title and description views and routes main_layout clicks to onClose; unbind
 * clears both fields and the listener.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class SuccessPopupDialogFragment_ViewBinding implements Unbinder {
	private SuccessPopupDialogFragment target;
	
	private View mainLayout;
	
	public SuccessPopupDialogFragment_ViewBinding(final SuccessPopupDialogFragment target, View source) {
		this.target = target;
		
		View view;
		// Throws if the layout lacks the id or the view is not a TextView.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
		view = Utils.findRequiredView(source, R.id.main_layout, "method 'onClose'");
		mainLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClose();
			}
		});
	}
	
	@Override
	public void unbind() {
		SuccessPopupDialogFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes a repeated unbind throw.
		this.target = null;
		
		target.tvTitle = null;
		target.tvDesc = null;
		
		// The listener is removed so main_layout no longer points back at the fragment.
		mainLayout.setOnClickListener(null);
		mainLayout = null;
	}
}
