/*
 * Binds the views of NotificationActivity's layout into its fields and routes four button clicks
 * to its handler methods, then undoes all of it in unbind. The constructor looks up each view
 * under source, and a missing view or one of the wrong type makes the lookup throw, so the layout
 * must hold every listed id. The four clicked views are kept here only so that unbind can detach
 * their listeners.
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

public class NotificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as cleared.
   */
  private NotificationActivity target;

  private View btnActionView;

  private View btnDeleteView;

  private View btnSelectView;

  private View btnBackView;

  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onAction'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", TextView.class);
    btnActionView = view;
    // The debouncing listener drops a click that arrives right after another one, so a fast double
    // tap calls onAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onDelete'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'rvNotification'", RecyclerView.class);
    target.layoutAction = Utils.findRequiredViewAsType(source, R.id.layout_action, "field 'layoutAction'", ViewGroup.class);
    // The btn_select view fills the field named tvSelect, so the id and the field name differ.
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'tvSelect' and method 'onSelect'");
    target.tvSelect = Utils.castView(view, R.id.btn_select, "field 'tvSelect'", TextView.class);
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelect();
      }
    });
    // btn_back has no field on the target, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBack();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // A second unbind call throws here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnAction = null;
    target.btnDelete = null;
    target.rvNotification = null;
    target.layoutAction = null;
    target.tvSelect = null;

    btnActionView.setOnClickListener(null);
    btnActionView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
