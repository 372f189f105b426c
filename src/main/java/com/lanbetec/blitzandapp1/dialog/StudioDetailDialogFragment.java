/*
 * Shows one auditorium's image, title and description and lets the user pick it for a showtime.
 * newInstance puts the id in the arguments, initData reads it into auditoriumId, and initViews
 * looks it up in the host's list through bindAuditorium. Picking the showtime passes auditoriumId
 * to the host's onShowtimeSelected and then closes the dialog.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.model.CinemaAuditorium;
import com.bumptech.glide.Glide;

import java.util.List;

public class StudioDetailDialogFragment extends BaseDialogFragment {
	@BindView(R.id.iv_image)
	ImageView ivImage;
	
	@BindView(R.id.tv_sub_title)
	TextView tvSubTitle;
	
	@BindView(R.id.tv_big_title)
	TextView tvBigTitle;
	
	@BindView(R.id.tv_desc)
	TextView tvDesc;
	
	@BindView(R.id.tv_price)
	TextView tvPrice;
	
	/**
	 * Stays null when there are no arguments or no "id" entry.
	 */
	private String auditoriumId;
	
	/**
	 * Returns null when neither getContext() nor getParentFragment() implements StudioDetailHost.
	 */
	private List<CinemaAuditorium> getAuditoriums() {
		if (getContext() != null && getContext() instanceof StudioDetailHost) {
			StudioDetailHost host = (StudioDetailHost) getContext();
			return host.getAuditoriums();
			
		} else if (getParentFragment() != null && getParentFragment() instanceof StudioDetailHost) {
			StudioDetailHost host = (StudioDetailHost) getParentFragment();
			return host.getAuditoriums();
		}
		
		return null;
	}
	
	/**
	 * Fills the image, title and description from the first auditorium whose getId equals
	 * auditoriumId. With no list or no match, dismiss() is called instead. getAuditoriums is asked
	 * twice, so the host should return the same list both times.
	 */
	private void bindAuditorium() {
		if (getAuditoriums() != null) {
			CinemaAuditorium info = null;
			for (CinemaAuditorium auditorium : getAuditoriums()) {
				if (auditoriumId.equals(auditorium.getId())) {
					info = auditorium;
					break;
				}
			}
			
			if (info != null) {
				Glide.with(this).load(info.getImage_url()).into(ivImage);
				tvBigTitle.setText(info.getTitle());
				tvDesc.setText(info.getDescription());
				
				return;
			}
		}
		
		dismiss();
	}
	
	/**
	 * The id is stored under "id", the key initData reads back.
	 */
	public static StudioDetailDialogFragment newInstance(String id) {
		Bundle args = new Bundle();
		args.putString("id", id);
		
		StudioDetailDialogFragment fragment = new StudioDetailDialogFragment();
		fragment.setArguments(args);
		
		return fragment;
	}
	
	/**
	 * Finds the host the same way getAuditoriums does; with neither host, the choice is dropped.
	 */
	private void submitShowtime() {
		if (getContext() != null && getContext() instanceof StudioDetailHost) {
			StudioDetailHost host = (StudioDetailHost) getContext();
			host.onShowtimeSelected(auditoriumId);
			
		} else if (getParentFragment() != null && getParentFragment() instanceof StudioDetailHost) {
			StudioDetailHost host = (StudioDetailHost) getParentFragment();
			host.onShowtimeSelected(auditoriumId);
		}
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_studio_detail;
	}
	
	@Override
	public void initData() {
		// Style 0 is DialogFragment.STYLE_NORMAL with the full-screen theme. auditoriumId must be
		// set before initViews, since bindAuditorium compares against it.
		setStyle(0, R.style.DefaultDialog_Fullscreen);
		
		Bundle args = getArguments();
		
		if (args != null) {
			auditoriumId = args.getString("id");
		}
	}
	
	@Override
	public void initViews() {
		bindAuditorium();
	}
	
	@Override
	public void setupDialog(Dialog dialog) {
		// The slide animation is set only when the dialog has a window.
		if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
			WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
			
			attr.windowAnimations = R.style.SlideAnimation;
		}
	}
	
	/**
	 * The ViewBinding binds this to both rl_main_layout and v_close_bar.
	 */
	@OnClick
	void onCLose() {
		dismiss();
	}
	
	/**
	 * dismiss() runs whether or not a host received the choice.
	 */
	@OnClick
	void onShowtimeClic() {
		submitShowtime();
		
		dismiss();
	}
	
	/**
	 * bindAuditorium reads getAuditoriums; onShowtimeSelected receives the auditoriumId this
	 * dialog was opened with.
	 */
	public interface StudioDetailHost {
		List<CinemaAuditorium> getAuditoriums();
		
		void onShowtimeSelected(String studioId);
	}
}
