/*
 * Connects CinemaSearchActivity's search box, clear icon and result list to their views by id. It
 * sends clicks on the clear icon to onAction and on btn_back to onBtnBack through debouncing
 * listeners. unbind nulls the three fields, removes both listeners and throws if it has already
 * run.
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

public class CinemaSearchActivity_ViewBinding implements Unbinder {
  private CinemaSearchActivity target;

  private View viewIvClear;

  private View viewBtnBack;

  public CinemaSearchActivity_ViewBinding(final CinemaSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The clear icon is both the ivClear field and the click source for onAction, so the visible
    // clear button and that field are the same view.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onAction'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction();
      }
    });
    target.rvCinema = Utils.findRequiredViewAsType(source, R.id.rv_cinema, "field 'rvCinema'", RecyclerView.class);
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
    CinemaSearchActivity target = this.target;
    // The target field doubles as the marker that shows whether unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivClear = null;
    target.rvCinema = null;

    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
