/*
 * Connects ProfileActivity's @BindView fields and @OnClick handlers to views in its inflated
 * layout, and undoes that on unbind. The constructor looks up each view by id and casts it to the
 * field's type. For each clickable view it installs a DebouncingOnClickListener that forwards to
 * the matching activity method, and it keeps that view in its own field so unbind can remove the
 * listener. unbind nulls every bound field on the activity and detaches the listeners, and it can
 * run only once.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ProfileActivity target;

  /**
   * Each view* field keeps a view that received a click listener, so unbind can clear it without
   * looking the view up again.
   */
  private View viewBack;

  private View viewChangePassword;

  private View viewChangePin;

  private View viewEditAddress;

  private View viewEditProfile;

  private View viewProfilePicture;

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, so a layout change that drops or retypes one of these views fails at bind
    // time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvAddressDesc = Utils.findRequiredViewAsType(source, R.id.tv_address_desc, "field 'tvAddressDesc'", TextView.class);
    // riv_profile is both a field and a click target, so it is looked up once as a plain View,
    // cast for the field and kept for its listener; the description string names both uses for the
    // error message.
    view = Utils.findRequiredView(source, R.id.riv_profile, "field 'ivProfileImage' and method 'onProfilePicture'");
    target.ivProfileImage = Utils.castView(view, R.id.riv_profile, "field 'ivProfileImage'", RoundedImageView.class);
    viewProfilePicture = view;
    // The debouncing listener drops a second click that lands before the first has been processed,
    // so a double tap opens one chooser, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfilePicture();
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    // btn_back and the four text actions have no field on the activity, so only a listener is
    // installed and the view is kept here.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_profile, "method 'onEditProfile'");
    viewEditProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_address, "method 'onEditAddress'");
    viewEditAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pin, "method 'onChangePIN'");
    viewChangePin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePIN();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onChangePassword'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassword();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind throws instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so activity methods that use them,
    // such as showProfile, must not run after unbind.
    target.tvName = null;
    target.tvGender = null;
    target.tvLevel = null;
    target.tvBirthday = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvAddressTitle = null;
    target.tvAddressDesc = null;
    target.ivProfileImage = null;
    target.loader = null;

    // Removing the listeners releases the anonymous listeners that hold the activity as target.
    viewProfilePicture.setOnClickListener(null);
    viewProfilePicture = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEditProfile.setOnClickListener(null);
    viewEditProfile = null;
    viewEditAddress.setOnClickListener(null);
    viewEditAddress = null;
    viewChangePin.setOnClickListener(null);
    viewChangePin = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
  }
}
