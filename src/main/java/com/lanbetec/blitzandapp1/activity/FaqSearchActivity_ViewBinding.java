/*
 * Connects FaqSearchActivity's search field, clear icon and result list to the views found under
 * the given root. Taps on the clear icon go to onAction, and taps on the back button go to
 * onBtnBack. unbind clears the fields and both listeners and works only once.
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

public class FaqSearchActivity_ViewBinding implements Unbinder {
  private FaqSearchActivity target;

  private View viewIvClear;

  private View viewBtnBack;

  public FaqSearchActivity_ViewBinding(final FaqSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The clear icon is both a field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onAction'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction();
      }
    });
    // The result list is bound from the rv_cinema id.
    target.rvFaq = Utils.findRequiredViewAsType(source, R.id.rv_cinema, "field 'rvFaq'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBack();
      }
    });
  }

  @Override
  public void unbind() {
    FaqSearchActivity target = this.target;
    // Throws on a repeated unbind, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivClear = null;
    target.rvFaq = null;

    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
