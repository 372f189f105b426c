/*
 * Connects the booking dialog to its inflated layout: it fills rvSnackInfo and tvTotalPrice, sends
 * rl_main_layout clicks to onClose and btn_next clicks to onContinue, and unbind undoes each step.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class SnackBookingInfoDialogFragment_ViewBinding implements Unbinder {
	private SnackBookingInfoDialogFragment target;
	
	private View nextButton;
	
	private View mainLayout;
	
	public SnackBookingInfoDialogFragment_ViewBinding(final SnackBookingInfoDialogFragment target, View source) {
		this.target = target;
		
		View view;
		// findRequiredViewAsType throws if the id is missing or the view has another type, and
		// names the field in the message.
		target.rvSnackInfo = Utils.findRequiredViewAsType(source, R.id.rv_snack_info, "field 'rvSnackInfo'", RecyclerView.class);
		target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rl_main_layout, "method 'onClose'");
		mainLayout = view;
		// DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClose();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_next, "method 'onContinue'");
		nextButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onContinue();
			}
		});
	}
	
	@Override
	public void unbind() {
		SnackBookingInfoDialogFragment target = this.target;
		// A second unbind throws instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.rvSnackInfo = null;
		target.tvTotalPrice = null;
		
		// Listeners are cleared so the views hold no reference back to the fragment.
		mainLayout.setOnClickListener(null);
		mainLayout = null;
		nextButton.setOnClickListener(null);
		nextButton = null;
	}
}
