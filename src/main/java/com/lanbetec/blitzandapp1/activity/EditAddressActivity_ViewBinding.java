/*
 * Connects an EditAddressActivity to its inflated layout. It binds the street field, the city
 * autocomplete and the Save button, and routes debounced clicks on the city field, Save and back
 * to onCity, onSave and onBack. The three clicked views are kept so that unbind can detach their
 * listeners and clear the activity's fields.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.view.CGVAutoCompleteTextView;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View viewCity;

  private View viewSave;

  private View viewBack;

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // The city field is both the etCity field and a click source; a tap calls onCity, which clears
    // it and opens the suggestions.
    view = Utils.findRequiredView(source, R.id.et_address_city, "field 'etCity' and method 'onCity'");
    target.etCity = Utils.castView(view, R.id.et_address_city, "field 'etCity'", CGVAutoCompleteTextView.class);
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCity();
      }
    });
    // Save's enabled state is set by the activity, so the listener fires only while the button is
    // enabled.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onSave'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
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
    EditAddressActivity target = this.target;
    // unbind works once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddress = null;
    target.etCity = null;
    target.btSave = null;

    // Listeners capture the activity, so they are removed before the view references are dropped.
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
