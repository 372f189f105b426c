/*
 * Wires MoviesFragment to its layout. The constructor looks up each view by id, stores it in the
 * fragment's fields and attaches debounced click listeners to five views, calling onPlayingList,
 * onUpcomingList, onFilter, onSetCity and onBtnBack. Those five views are also kept here so unbind
 * can detach their listeners. unbind nulls the fragment's fields and may run only once.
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

public class MoviesFragment_ViewBinding implements Unbinder {
    private MoviesFragment target;

    /**
     * Held only so unbind can remove the listeners; backView is the sole bound reference to
     * btn_back.
     */
    private View playingTitleView;
    private View upcomingTitleView;
    private View filterView;
    private View setCityView;
    private View backView;

    public MoviesFragment_ViewBinding(final MoviesFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted description names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", TextView.class);
        target.rvPlaying = Utils.findRequiredViewAsType(source, R.id.rv_playing, "field 'rvPlaying'", RecyclerView.class);
        target.rvUpcoming = Utils.findRequiredViewAsType(source, R.id.rv_upcoming, "field 'rvUpcoming'", RecyclerView.class);
        // One lookup serves both the field and the click method, so the description names both in
        // any failure.
        view = Utils.findRequiredView(source, R.id.tv_playing_title, "field 'tvPlayingTitle' and method 'onPlayingList'");
        target.tvPlayingTitle = Utils.castView(view, R.id.tv_playing_title, "field 'tvPlayingTitle'", TextView.class);
        playingTitleView = view;
        // ButterKnife's debouncing listener ignores rapid repeated clicks before forwarding to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayingList();
            }
        });
        target.vPlayingTitle = Utils.findRequiredView(source, R.id.v_playing_title, "field 'vPlayingTitle'");
        view = Utils.findRequiredView(source, R.id.tv_upcoming_title, "field 'tvUpcomingTitle' and method 'onUpcomingList'");
        target.tvUpcomingTitle = Utils.castView(view, R.id.tv_upcoming_title, "field 'tvUpcomingTitle'", TextView.class);
        upcomingTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpcomingList();
            }
        });
        target.vUpcoming = Utils.findRequiredView(source, R.id.v_upcoming, "field 'vUpcoming'");
        view = Utils.findRequiredView(source, R.id.layout_filter, "field 'layoutFilter' and method 'onFilter'");
        target.layoutFilter = view;
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilter();
            }
        });
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_set_city, "field 'tvSetCity' and method 'onSetCity'");
        target.tvSetCity = Utils.castView(view, R.id.tv_set_city, "field 'tvSetCity'", TextView.class);
        setCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetCity();
            }
        });
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
        // btn_back is looked up only for its click listener; the fragment finds the same view
        // through findViewById to set its visibility.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnBack();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target and nulling it first makes a second unbind throw instead of clearing
        // twice.
        MoviesFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the fragment's view fields are null, which is why MoviesFragment checks
        // loader before using it in some callbacks.
        target.tvTitle = null;
        target.btnAction = null;
        target.rvPlaying = null;
        target.rvUpcoming = null;
        target.tvPlayingTitle = null;
        target.vPlayingTitle = null;
        target.tvUpcomingTitle = null;
        target.vUpcoming = null;
        target.layoutFilter = null;
        target.ivFilter = null;
        target.tvSetCity = null;
        target.loader = null;

        // Removing the listeners stops these views from calling into the fragment after unbind.
        playingTitleView.setOnClickListener(null);
        playingTitleView = null;
        upcomingTitleView.setOnClickListener(null);
        upcomingTitleView = null;
        filterView.setOnClickListener(null);
        filterView = null;
        setCityView.setOnClickListener(null);
        setCityView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
