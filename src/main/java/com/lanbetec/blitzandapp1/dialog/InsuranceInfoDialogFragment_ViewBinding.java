/*
 * Binds InsuranceInfoDialogFragment's views. The recycler is assigned as a field, and
 * tv_link_insurance serves both as a TextView field and as a debounced click target for
 * onLinkInsurance. rl_main_layout closes the dialog. unbind clears those fields and listeners and
 * throws if called again.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class InsuranceInfoDialogFragment_ViewBinding implements Unbinder {
  private InsuranceInfoDialogFragment target;

  private View linkInsuranceView;

  private View closeView;

  public InsuranceInfoDialogFragment_ViewBinding(final InsuranceInfoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvInsuranceInfo = Utils.findRequiredViewAsType(source, R.id.rv_insurance_info, "field 'rvInsuranceInfo'", RecyclerView.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_link_insurance, "field 'tv_linkInsurance' and method 'onLinkInsurance'");
    target.tv_linkInsurance = Utils.castView(view, R.id.tv_link_insurance, "field 'tv_linkInsurance'", TextView.class);
    linkInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkInsurance();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_layout, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are reset.
    InsuranceInfoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInsuranceInfo = null;
    target.tv_linkInsurance = null;

    // Listeners are removed so the retained views stop calling into the fragment.
    linkInsuranceView.setOnClickListener(null);
    linkInsuranceView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
