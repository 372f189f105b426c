/*
 * Binds rv_movie into FavoriteMoviesActivity and routes debounced back-button clicks to onBack.
 * unbind nulls the field and detaches the listener, and throws IllegalStateException if called
 * twice.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class FavoriteMoviesActivity_ViewBinding implements Unbinder {
  private FavoriteMoviesActivity target;

  private View viewBtnBack;

  public FavoriteMoviesActivity_ViewBinding(final FavoriteMoviesActivity target, View source) {
    this.target = target;

    target.rvMovie = Utils.findRequiredViewAsType(source, R.id.rv_movie, "field 'rvMovie'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteMoviesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMovie = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
