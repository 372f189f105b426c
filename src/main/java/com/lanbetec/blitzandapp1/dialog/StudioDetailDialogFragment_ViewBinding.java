/*
 * Connects the studio dialog to its layout: five views go into the fragment's fields,
 * rl_main_layout and v_close_bar both call onCLose, and tv_show_time calls onShowtimeClic. unbind
 * reverses each step and can run only once.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class StudioDetailDialogFragment_ViewBinding implements Unbinder {
	private StudioDetailDialogFragment target;
	
	private View mainLayout;
	
	private View closeBar;
	
	private View showTime;
	
	public StudioDetailDialogFragment_ViewBinding(final StudioDetailDialogFragment target, View source) {
		this.target = target;
		
		View view;
		// Each lookup throws if the id is missing or the view has another type, with the field
		// name in the message.
		target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
		target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
		target.tvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'tvBigTitle'", TextView.class);
		target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
		target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
		// The full-screen layout and the close bar share one handler, so either one closes the
		// dialog.
		view = Utils.findRequiredView(source, R.id.rl_main_layout, "method 'onCLose'");
		mainLayout = view;
		// DebouncingOnClickListener ignores clicks that follow the first in quick succession.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCLose();
			}
		});
		view = Utils.findRequiredView(source, R.id.v_close_bar, "method 'onCLose'");
		closeBar = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCLose();
			}
		});
		// tv_show_time triggers onShowtimeClic, which reports the choice and then calls dismiss().
		view = Utils.findRequiredView(source, R.id.tv_show_time, "method 'onShowtimeClic'");
		showTime = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onShowtimeClic();
			}
		});
	}
	
	@Override
	public void unbind() {
		StudioDetailDialogFragment target = this.target;
		// target is nulled on the first call, so a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.ivImage = null;
		target.tvSubTitle = null;
		target.tvBigTitle = null;
		target.tvDesc = null;
		target.tvPrice = null;
		
		// Each listener is cleared and its view dropped, so no view keeps a reference to the
		// fragment.
		mainLayout.setOnClickListener(null);
		mainLayout = null;
		closeBar.setOnClickListener(null);
		closeBar = null;
		showTime.setOnClickListener(null);
		showTime = null;
	}
}
