/*
 * Connects the views of a VoucherDetailActivity to its fields and click methods, and disconnects
 * them later. The constructor finds nine views by id in the source view and writes them into the
 * activity's fields, then sets debounced click listeners on bt_buy and btn_back that call onBuy
 * and onBack. It keeps those two button views so that unbind can remove their listeners. unbind
 * clears every field and listener it set, and calling it a second time throws.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class VoucherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the marker for a binding that is already cleared.
   */
  private VoucherDetailActivity target;

  private View viewBtBuy;

  private View viewBtnBack;

  public VoucherDetailActivity_ViewBinding(final VoucherDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.ivActionRight = Utils.findRequiredViewAsType(source, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
    target.tvHowTo = Utils.findRequiredViewAsType(source, R.id.tv_how_to_content, "field 'tvHowTo'", TextView.class);
    target.tvTnc = Utils.findRequiredViewAsType(source, R.id.tv_tnc_content, "field 'tvTnc'", TextView.class);
    target.tvVoucherNo = Utils.findRequiredViewAsType(source, R.id.tv_voucher_no, "field 'tvVoucherNo'", TextView.class);
    // The buy button is looked up only to attach a listener, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.bt_buy, "method 'onBuy'");
    viewBtBuy = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on a previous one, so a
    // double tap cannot call onBuy twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    VoucherDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.ivActionRight = null;
    target.loader = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;
    target.ivBarcode = null;
    target.tvHowTo = null;
    target.tvTnc = null;
    target.tvVoucherNo = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewBtBuy.setOnClickListener(null);
    viewBtBuy = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
