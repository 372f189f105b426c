/*
 * Butterknife binding for BtnFavorite: the constructor finds the icon and label views under source
 * and assigns them to the target's fields, and unbind clears those fields.
 */
package com.lanbetec.blitzandapp1.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class BtnFavorite_ViewBinding implements Unbinder {
  private BtnFavorite target;

  public BtnFavorite_ViewBinding(BtnFavorite target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, naming the field in the message.
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'ivFavorite'", ImageView.class);
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
  }

  @Override
  public void unbind() {
    BtnFavorite target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFavorite = null;
    target.tvFavorite = null;
  }
}
