/*
 * Connects TicketDialogFragment's fields and click handler to its inflated layout. The constructor
 * looks up the count text and ticket list by id and puts a click listener on both the background
 * layout and the close icon, each calling onClose. Those two views are kept so unbind can detach
 * their listeners; unbind also clears the fragment's view fields and may run only once.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.view.ContentRecyclerView;

public class TicketDialogFragment_ViewBinding implements Unbinder {
  private TicketDialogFragment target;

  private View mainLayoutView;

  private View closeView;

  public TicketDialogFragment_ViewBinding(final TicketDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvNumticket = Utils.findRequiredViewAsType(source, R.id.tv_numticket, "field 'tvNumticket'", TextView.class);
    target.rvTicket = Utils.findRequiredViewAsType(source, R.id.rv_ticket, "field 'rvTicket'", ContentRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.main_layout, "method 'onClose'");
    mainLayoutView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not call
    // onClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    TicketDialogFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumticket = null;
    target.rvTicket = null;

    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
