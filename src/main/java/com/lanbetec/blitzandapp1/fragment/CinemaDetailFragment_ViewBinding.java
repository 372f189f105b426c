/*
 * Binds the cinema detail layout's views into CinemaDetailFragment's fields and wires six
 * clickable views to its handlers, with debouncing; unbind undoes both. Each required lookup
 * throws if the id is missing from the layout or the view has the wrong type, so the layout must
 * contain every id used here. The six stored view references exist only so unbind can detach the
 * listeners it attached.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.view.BtnFavorite;

public class CinemaDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, which relies on it to detect a second call.
     */
    private CinemaDetailFragment target;

    private View shareButtonView;
    private View favoriteButtonView;
    private View contactButtonView;
    private View backButtonView;
    private View showtimeButtonView;
    private View directionButtonView;

    public CinemaDetailFragment_ViewBinding(final CinemaDetailFragment target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.rvCinemaType = Utils.findRequiredViewAsType(source, R.id.rv_cinema_type, "field 'rvCinemaType'", RecyclerView.class);

        // One view serves as both the ivActionRight field and the share button.
        View iv_action_right = Utils.findRequiredView(source, R.id.iv_action_right, "field 'ivActionRight' and method 'onShare'");
        target.ivActionRight = Utils.castView(iv_action_right, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
        shareButtonView = iv_action_right;
        // The listener holds the final target reference, so it keeps the fragment reachable until
        // unbind() clears it.
        shareButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShare();
            }
        });

        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);

        // The favorite view is both the btnFavorite field and the trigger for clickFavoriteCinema.
        View btn_favorite = Utils.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite' and method 'clickFavoriteCinema'");
        target.btnFavorite = Utils.castView(btn_favorite, R.id.btn_favorite, "field 'btnFavorite'", BtnFavorite.class);
        favoriteButtonView = btn_favorite;
        favoriteButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFavoriteCinema();
            }
        });

        // The back, showtime, direction and contact views are only click targets and are not
        // stored on the fragment.
        backButtonView = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnBack();
            }
        });

        showtimeButtonView = Utils.findRequiredView(source, R.id.btn_showtime, "method 'onShowtime'");
        showtimeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowtime();
            }
        });

        directionButtonView = Utils.findRequiredView(source, R.id.tv_direction, "method 'onDirection'");
        directionButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDirection();
            }
        });

        contactButtonView = Utils.findRequiredView(source, R.id.tv_contact, "method 'onContact'");
        contactButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContact();
            }
        });
    }

    @Override
    public void unbind() {
        CinemaDetailFragment target = this.target;
        // A second unbind throws because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this, fragment code that touches these fields sees null.
        target.tvName = null;
        target.tvAddress = null;
        target.rvCinemaType = null;
        target.ivActionRight = null;
        target.loader = null;
        target.btnFavorite = null;

        // Removing each listener drops the click listener's hold on the fragment through the
        // target captured in its anonymous class.
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
        favoriteButtonView.setOnClickListener(null);
        favoriteButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        showtimeButtonView.setOnClickListener(null);
        showtimeButtonView = null;
        directionButtonView.setOnClickListener(null);
        directionButtonView = null;
        contactButtonView.setOnClickListener(null);
        contactButtonView = null;
    }
}
