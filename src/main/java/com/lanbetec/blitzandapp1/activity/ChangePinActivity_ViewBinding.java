/*
 * Connects ChangePinActivity to its inflated layout. The constructor finds each required view by
 * id, stores the widgets in the activity's fields, and sets debounced click listeners that call
 * the activity's handlers for the three eye icons, Next, back, change-card and forgot-PIN. Each
 * clickable view is also kept in a field here so unbind can remove its listener. unbind nulls the
 * activity's fields and these references, and a second call throws.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class ChangePinActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private ChangePinActivity target;

  private View viewToggleCurrent;

  private View viewToggleNew;

  private View viewToggleConfirm;

  private View viewNext;

  private View viewBack;

  private View viewChangeCard;

  private View viewForgotPin;

  public ChangePinActivity_ViewBinding(final ChangePinActivity target, View source) {
    this.target = target;

    View view;
    target.etCurrentPin = Utils.findRequiredViewAsType(source, R.id.et_current_pin, "field 'etCurrentPin'", EditText.class);
    // The lookup and the cast are separate steps because this view is both the ivCurrent field and
    // a click target. The description string names both uses for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_toggle_current, "field 'ivCurrent' and method 'onToggleCurrent'");
    target.ivCurrent = Utils.castView(view, R.id.iv_toggle_current, "field 'ivCurrent'", ImageView.class);
    viewToggleCurrent = view;
    // Each eye icon calls its own handler with no arguments, so the handler knows its field
    // without reading the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToggleCurrent();
      }
    });
    target.etNewPin = Utils.findRequiredViewAsType(source, R.id.et_new_pin, "field 'etNewPin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toggle_new, "field 'ivNew' and method 'onToggleNew'");
    target.ivNew = Utils.castView(view, R.id.iv_toggle_new, "field 'ivNew'", ImageView.class);
    viewToggleNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToggleNew();
      }
    });
    target.etConfirmPin = Utils.findRequiredViewAsType(source, R.id.et_confirm_pin, "field 'etConfirmPin'", EditText.class);
    // The confirm icon is stored in the activity's ivToggle field, which is the field
    // onToggleConfirm updates.
    view = Utils.findRequiredView(source, R.id.iv_toggle_confirm, "field 'ivToggle' and method 'onToggleConfirm'");
    target.ivToggle = Utils.castView(view, R.id.iv_toggle_confirm, "field 'ivToggle'", ImageView.class);
    viewToggleConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToggleConfirm();
      }
    });
    target.tvCardId = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tvCardId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onNext'");
    // Next is bound as a TextView to match the activity's field type; enabling and recolouring it
    // work on any TextView.
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    // Back, change-card and forgot-PIN have no activity field, so only the clicked view is kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_card, "method 'onCardChange'");
    viewChangeCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_pin, "method 'onForgotPIN'");
    viewForgotPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPIN();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePinActivity target = this.target;
    // Guards against a second release, after which the listener references below would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the nine widget fields lets the activity drop the layout's views after unbinding.
    target.etCurrentPin = null;
    target.ivCurrent = null;
    target.etNewPin = null;
    target.ivNew = null;
    target.etConfirmPin = null;
    target.ivToggle = null;
    target.tvCardId = null;
    target.btNext = null;
    target.ivCard = null;

    // Each of the seven click targets has its listener removed before its reference is dropped, so
    // no view keeps a path back to the activity.
    viewToggleCurrent.setOnClickListener(null);
    viewToggleCurrent = null;
    viewToggleNew.setOnClickListener(null);
    viewToggleNew = null;
    viewToggleConfirm.setOnClickListener(null);
    viewToggleConfirm = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewChangeCard.setOnClickListener(null);
    viewChangeCard = null;
    viewForgotPin.setOnClickListener(null);
    viewForgotPin = null;
  }
}
