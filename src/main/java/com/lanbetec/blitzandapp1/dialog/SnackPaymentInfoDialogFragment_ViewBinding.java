/*
 * Binds rvSnackInfo in the payment dialog and routes rl_main_layout clicks to onClose; unbind
 * clears the field and the listener.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class SnackPaymentInfoDialogFragment_ViewBinding implements Unbinder {
	private SnackPaymentInfoDialogFragment target;
	
	private View mainLayout;
	
	public SnackPaymentInfoDialogFragment_ViewBinding(final SnackPaymentInfoDialogFragment target, View source) {
		this.target = target;
		
		View view;
		// Throws if the layout lacks rv_snack_info or that view is not a RecyclerView.
		target.rvSnackInfo = Utils.findRequiredViewAsType(source, R.id.rv_snack_info, "field 'rvSnackInfo'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.rl_main_layout, "method 'onClose'");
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
		SnackPaymentInfoDialogFragment target = this.target;
		// Calling unbind twice throws, because target is nulled on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.rvSnackInfo = null;
		
		// Clearing the listener stops the detached view from calling back into the fragment.
		mainLayout.setOnClickListener(null);
		mainLayout = null;
	}
}
