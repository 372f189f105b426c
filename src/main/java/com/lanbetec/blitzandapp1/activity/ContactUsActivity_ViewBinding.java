/*
 * Connects a ContactUsActivity to its layout. Four text fields and the send button are assigned to
 * the activity's fields, and clicks on send and back go to onSend and onBack. The clicked views
 * are kept here so that unbind can detach their listeners after it clears the fields.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

/**
 * Binds the contact form's fields and the back and send clicks; unbind() undoes both.
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
  private ContactUsActivity target;

  private View viewBack;

  private View viewSend;

  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    // bt_send is both a field and a click target, so it is looked up once and cast separately. A
    // missing view or a view of the wrong type throws.
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onSend'");
    target.btSend = Utils.castView(view, R.id.bt_send, "field 'btSend'", Button.class);
    viewSend = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post has run on the
    // main thread. Near-simultaneous taps on send and back therefore fire only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSend();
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
  }

  @Override
  public void unbind() {
    ContactUsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.etName = null;
    target.etEmail = null;
    target.etPhone = null;
    target.etMessage = null;
    target.btSend = null;

    // The anonymous listeners hold the activity. Removing them keeps a click after unbind from
    // calling into it.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
