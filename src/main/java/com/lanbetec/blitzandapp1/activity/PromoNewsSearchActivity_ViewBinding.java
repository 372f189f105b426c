/*
 * Binds the search box, clear icon and result list of PromoNewsSearchActivity and routes taps on
 * iv_clear and btn_back to onAction and onBtnBack. The views that get listeners are kept in
 * viewClear and viewBack, so unbind can detach them after nulling the activity's fields. unbind
 * throws if the bindings were already cleared.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class PromoNewsSearchActivity_ViewBinding implements Unbinder {
  private PromoNewsSearchActivity target;

  private View viewClear;

  private View viewBack;

  public PromoNewsSearchActivity_ViewBinding(final PromoNewsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // iv_clear is both a field and a click target, so one lookup feeds both; a layout without it,
    // or with a view that is not an ImageView, fails here.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onAction'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction();
      }
    });
    target.rvCinema = Utils.findRequiredViewAsType(source, R.id.rv_cinema, "field 'rvCinema'", RecyclerView.class);
    // btn_back has no field on this activity, so only the listener is installed and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBack();
      }
    });
  }

  @Override
  public void unbind() {
    PromoNewsSearchActivity target = this.target;
    // Guards against a second unbind after the fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivClear = null;
    target.rvCinema = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
