/*
 * Connects MoviesActivity to its inflated layout. The constructor looks each id up in source,
 * casts it where a typed field is needed, stores it in the activity's fields and attaches click
 * listeners that forward to the activity's handlers. The views that got listeners are also kept
 * here, so unbind can detach them after nulling the activity's fields. Lookups are required, so an
 * id missing from the layout makes construction fail, and the quoted descriptions name the field
 * or method involved. unbind may run once; a second call throws.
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

public class MoviesActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private MoviesActivity target;

    /**
     * Only views that received click listeners are held here, so unbind can remove those
     * listeners.
     */
    private View viewLayoutFilter;
    private View viewTvUpcomingTitle;
    private View viewTvPlayingTitle;
    private View viewBtnBack;

    public MoviesActivity_ViewBinding(final MoviesActivity target, View source) {
        this.target = target;

        View view;

        // View source, int id, String fieldName, Class<T> cls
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", TextView.class);

        target.rvPlaying = Utils.findRequiredViewAsType(source, R.id.rv_playing, "field 'rvPlaying'", RecyclerView.class);
        target.rvUpcoming = Utils.findRequiredViewAsType(source, R.id.rv_upcoming, "field 'rvUpcoming'", RecyclerView.class);

        // One lookup serves both the tvPlayingTitle field and its onPlayingList listener, so the
        // view is fetched untyped and cast afterwards.
        view = Utils.findRequiredView(source, R.id.tv_playing_title, "field 'tvPlayingTitle' and method 'onPlayingList'");
        target.tvPlayingTitle = Utils.castView(view, R.id.tv_playing_title, "field 'tvPlayingTitle'", TextView.class);
        viewTvPlayingTitle = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap runs the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view)
            { target.onPlayingList();
            }
        });
        // This underline view gets a field but no listener, so it is not stored for unbind.
        target.vPlayingTitle = Utils.findRequiredView(source, R.id.v_playing_title, "field 'vPlayingTitle'");

        view = Utils.findRequiredView(source, R.id.tv_upcoming_title, "field 'tvUpcomingTitle' and method 'onUpcomingList'");
        target.tvUpcomingTitle = Utils.castView(view, R.id.tv_upcoming_title, "field 'tvUpcomingTitle'", TextView.class);
        viewTvUpcomingTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view)
            {
                target.onUpcomingList();
            }
        });
        target.vUpcoming = Utils.findRequiredView(source, R.id.v_upcoming, "field 'vUpcoming'");

        view = Utils.findRequiredView(source, R.id.layout_filter, "field 'layoutFilter' and method 'onFilter'");
        // layoutFilter is a plain View field, so no cast is needed.
        target.layoutFilter = view;
        viewLayoutFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view)
            {
                target.onFilter();
            }
        });
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);

        // btn_back has no field in the activity; the view is kept only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view)
            { target.onBtnBack();
            }
        });
    }


    @Override
    public void unbind() {
        MoviesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before any field is touched, so a second unbind fails on the check above.
        this.target = null;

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


        // Removing the listeners drops the anonymous classes that capture target, so these views
        // no longer refer to the activity.
        viewTvPlayingTitle.setOnClickListener(null);
        viewTvPlayingTitle = null;
        viewTvUpcomingTitle.setOnClickListener(null);
        viewTvUpcomingTitle = null;
        viewLayoutFilter.setOnClickListener(null);
        viewLayoutFilter = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
