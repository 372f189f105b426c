/*
 * Binds ManageCardAddNewActivity's code field and add button to the layout. It routes taps on the
 * add button, the back button and the barcode icon to onAddCard, onBack and onBarcode. A missing
 * id or a wrong view type stops binding with an exception that quotes the description string.
 * unbind clears the target, nulls the two fields and removes all three listeners; a second call
 * throws because the target is already null.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class ManageCardAddNewActivity_ViewBinding implements Unbinder {
  private ManageCardAddNewActivity target;

  private View viewAddCard;

  private View viewBack;

  private View viewBarcode;

  public ManageCardAddNewActivity_ViewBinding(final ManageCardAddNewActivity target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // bt_add_card is fetched untyped first so the same view can be cast into btAddCard and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.bt_add_card, "field 'btAddCard' and method 'onAddCard'");
    target.btAddCard = Utils.castView(view, R.id.bt_add_card, "field 'btAddCard'", Button.class);
    viewAddCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_barcode, "method 'onBarcode'");
    viewBarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBarcode();
      }
    });
  }

  @Override
  public void unbind() {
    ManageCardAddNewActivity target = this.target;
    // The target is nulled next, so this check is what makes a repeat unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.btAddCard = null;

    viewAddCard.setOnClickListener(null);
    viewAddCard = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBarcode.setOnClickListener(null);
    viewBarcode = null;
  }
}
