/*
 * Connects FavoriteCinemasActivity to its inflated layout. The constructor looks up required views
 * by id, stores four of them in the activity's fields, and attaches debounced click listeners that
 * call onEdit, onDelete, onBack and onSelect. The clickable views are kept in private fields so
 * unbind can detach their listeners. unbind nulls the activity fields and listeners, and a second
 * call throws IllegalStateException.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class FavoriteCinemasActivity_ViewBinding implements Unbinder {
  private FavoriteCinemasActivity target;

  private View viewBtnAction;

  private View viewBtnDelete;

  private View viewBtnBack;

  private View viewBtnSelect;

  public FavoriteCinemasActivity_ViewBinding(final FavoriteCinemasActivity target, View source) {
    this.target = target;

    View view;
    // btn_action is both a field and a click source, so it is looked up once and then cast. The
    // description text names the field and method when the lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onEdit'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", TextView.class);
    viewBtnAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEdit();
      }
    });
    target.rvCinema = Utils.findRequiredViewAsType(source, R.id.rv_cinema, "field 'rvCinema'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onDelete'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDelete();
      }
    });
    target.layoutAction = Utils.findRequiredViewAsType(source, R.id.layout_action, "field 'layoutAction'", ViewGroup.class);
    // btn_back and btn_select only carry handlers and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select, "method 'onSelect'");
    viewBtnSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelect();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteCinemasActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAction = null;
    target.rvCinema = null;
    target.btnDelete = null;
    target.layoutAction = null;

    // Listeners are removed so the views stop referencing the activity through the anonymous
    // callbacks.
    viewBtnAction.setOnClickListener(null);
    viewBtnAction = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSelect.setOnClickListener(null);
    viewBtnSelect = null;
  }
}
