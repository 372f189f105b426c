/*
 * Connects an EcouponDetailActivity to its inflated layout. It fills the activity's title, date,
 * content, how-to, terms, barcode and coupon-number fields with views found by id. It attaches
 * debounced click listeners that route the action icon to onShare, the back button to onBack and
 * the buy button to onBuy. The three clicked views are kept so that unbind can remove their
 * listeners and clear the activity's view fields.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class EcouponDetailActivity_ViewBinding implements Unbinder {
  private EcouponDetailActivity target;

  private View viewBack;

  private View viewActionRight;

  private View viewBuy;

  public EcouponDetailActivity_ViewBinding(final EcouponDetailActivity target, View source) {
    this.target = target;

    View view;
    // The right-hand action icon is both the ivActionRight field and the share button, so it is
    // looked up once and cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_action_right, "field 'ivActionRight' and method 'onShare'");
    target.ivActionRight = Utils.castView(view, R.id.iv_action_right, "field 'ivActionRight'", ImageView.class);
    viewActionRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_coupon, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvHowTo = Utils.findRequiredViewAsType(source, R.id.tv_how_to_content, "field 'tvHowTo'", TextView.class);
    target.tvTnc = Utils.findRequiredViewAsType(source, R.id.tv_tnc_content, "field 'tvTnc'", TextView.class);
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
    // findRequiredViewAsType fails with the given description when the id is missing from the
    // layout or the view has another type.
    target.tvCouponNo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_no, "field 'tvCouponNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    // bt_buy has no field in the activity; it is only wired to onBuy, which sets the purchase
    // result code and closes.
    view = Utils.findRequiredView(source, R.id.bt_buy, "method 'onBuy'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuy();
      }
    });
  }

  @Override
  public void unbind() {
    EcouponDetailActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivActionRight = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;
    target.tvHowTo = null;
    target.tvTnc = null;
    target.ivBarcode = null;
    target.tvCouponNo = null;

    // Each listener captures the activity, so it is detached before the view reference is dropped.
    viewActionRight.setOnClickListener(null);
    viewActionRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}
