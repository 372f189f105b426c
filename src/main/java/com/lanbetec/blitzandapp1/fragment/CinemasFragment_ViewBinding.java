/*
 * Binds six fields of CinemasFragment from the cinemas layout and attaches debounced click
 * listeners to the search icon and the city label; unbind nulls those fields and detaches both
 * listeners. Every lookup throws when an id is missing or has the wrong view type.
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

public class CinemasFragment_ViewBinding implements Unbinder {
    private CinemasFragment target;

    private View actionRightView;
    private View setCityView;

    public CinemasFragment_ViewBinding(final CinemasFragment target, View source) {
        this.target = target;

        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", TextView.class);

        // The right icon is both a field and the trigger for onAction, which opens cinema search.
        View iv_action_right = Utils.findRequiredView(source, R.id.iv_action_right, "field 'ivActionRight' and method 'onAction'");
        target.ivActionRight = Utils.castView(iv_action_right, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
        actionRightView = iv_action_right;
        actionRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAction();
            }
        });
        target.rvCinema = Utils.findRequiredViewAsType(source, R.id.rv_cinema, "field 'rvCinema'", RecyclerView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);

        // The city label both shows the selected city and starts the nearby-location lookup
        // through onSetCity.
        View tv_set_city = Utils.findRequiredView(source, R.id.tv_set_city, "field 'tvSetCity' and method 'onSetCity'");
        target.tvSetCity = Utils.castView(tv_set_city, R.id.tv_set_city, "field 'tvSetCity'", TextView.class);
        setCityView = tv_set_city;
        setCityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSetCity();
            }
        });

        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CinemasFragment target = this.target;
        // Detects a repeated unbind through the already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnAction = null;
        target.ivActionRight = null;
        target.rvCinema = null;
        target.btnBack = null;
        target.tvSetCity = null;
        // Nulling loader here is why showNearbyCinemas checks it before showing the dialog.
        target.loader = null;

        actionRightView.setOnClickListener(null);
        actionRightView = null;
        setCityView.setOnClickListener(null);
        setCityView = null;
    }
}
