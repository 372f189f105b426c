/*
 * Wires ManageCardActivity's views to its fields and click handlers. The constructor looks up each
 * view by id in the given root, stores it in the activity, and attaches listeners that forward
 * taps to onAddCard and onBack. unbind reverses this once. The binding keeps its own references to
 * the two clickable views so it can detach their listeners after the activity's fields are
 * cleared.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class ManageCardActivity_ViewBinding implements Unbinder {
  private ManageCardActivity target;

  private View viewBack;

  private View viewActionRight;

  public ManageCardActivity_ViewBinding(final ManageCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description when the id is absent from the
    // layout, so a renamed id fails at bind time instead of showing up later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_action_right, "field 'ivActionRight' and method 'onAddCard'");
    target.ivActionRight = Utils.castView(view, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
    viewActionRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCard();
      }
    });
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    target.vDim = Utils.findRequiredView(source, R.id.v_dim, "field 'vDim'");
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    ManageCardActivity target = this.target;
    // The target is nulled straight after this check, so a second unbind call fails here instead
    // of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivActionRight = null;
    target.rvCard = null;
    target.vDim = null;

    viewActionRight.setOnClickListener(null);
    viewActionRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
