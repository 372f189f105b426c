/*
 * Connects ChooseSeatActivity's view fields to the views with matching ids under a source view. It
 * also routes clicks on Next, the action button, Back and the legend toggle to the activity's
 * handlers through debouncing listeners, which ignore repeat clicks in quick succession. The
 * constructor must run before the activity touches any bound field. unbind clears the fields and
 * listeners and may run only once.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.view.CGVSeat;
import com.lanbetec.blitzandapp1.view.CountingTextView;

public class ChooseSeatActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, so a second unbind sees the null and throws.
     */
    private ChooseSeatActivity target;

    /**
     * Clicked views are kept so unbind can remove their listeners. btn_back and toggle_legend are
     * kept only for that, since they have no field in the activity.
     */
    private View viewBtnNext;
    private View viewBtnAction;
    private View viewBtnBack;
    private View viewToggleLegend;

    public ChooseSeatActivity_ViewBinding(final ChooseSeatActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type makes these lookups throw, naming the field in the
        // quoted description.
        target.rxSeat = Utils.findRequiredViewAsType(source, R.id.rx_seat, "field 'rxSeat'", CGVSeat.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // btn_next is looked up once and used both as the btnNext field and as the click source
        // for onNext.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNext'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onAction'");
        target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", TextView.class);
        viewBtnAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAction();
            }
        });
        target.ctTimer = Utils.findRequiredViewAsType(source, R.id.ct_timer, "field 'ctTimer'", CountingTextView.class);
        target.gridLegend = Utils.findRequiredViewAsType(source, R.id.grid_legend, "field 'gridLegend'", RecyclerView.class);
        target.ivToggle = Utils.findRequiredViewAsType(source, R.id.iv_toggle_arrow, "field 'ivToggle'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.toggle_legend, "method 'onToggleLegend'");
        viewToggleLegend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToggleLegend();
            }
        });
    }

    @Override
    public void unbind() {
        // The activity's fields are nulled here, which is why onPause and onResume check ctTimer
        // for null.
        ChooseSeatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rxSeat = null;
        target.tvPrice = null;
        target.tvName = null;
        target.tvTime = null;
        target.btnNext = null;
        target.btnAction = null;
        target.ctTimer = null;
        target.gridLegend = null;
        target.ivToggle = null;

        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBtnAction.setOnClickListener(null);
        viewBtnAction = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewToggleLegend.setOnClickListener(null);
        viewToggleLegend = null;
    }
}
