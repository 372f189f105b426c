/*
 * Shows the signed-in member's profile and opens the screens that edit it. Dagger injects
 * ProfilePresenter in preCreate; initViews then attaches this activity as the presenter's view and
 * fills the fields from presenter.getProfile(). Later refreshes arrive either through the
 * presenter's callbacks (onProfileRefreshed, onLoginRefreshed, onSessionExpired) or through a
 * ProfileUpdatedEvent on the event bus, which asks the presenter to reload. A new photo is picked
 * through an image chooser, saved under a temp name and handed to the presenter for upload, with
 * showLoading called just before the upload starts.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.LoadingView;
import com.lanbetec.blitzandapp1.event.ProfileUpdatedEvent;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.presenter.ProfilePresenter;
import com.lanbetec.blitzandapp1.utils.GlideRequestsHelper;
import com.lanbetec.blitzandapp1.utils.ImagePickerUtils;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import dagger.android.AndroidInjection;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;

public class ProfileActivity extends BasePresenterActivity<ProfilePresenter> implements LoadingView {

  /**
   * Filled by AndroidInjection.inject in preCreate and also returned from createPresenter, so the
   * presenter handed back there is the same instance used by this activity.
   */
  @Inject
  ProfilePresenter presenter;

  @BindView(R.id.tv_name)
  TextView tvName;

  @BindView(R.id.tv_gender)
  TextView tvGender;

  @BindView(R.id.tv_level)
  TextView tvLevel;

  @BindView(R.id.tv_birthday)
  TextView tvBirthday;

  @BindView(R.id.tv_phone)
  TextView tvPhone;

  @BindView(R.id.tv_email)
  TextView tvEmail;

  @BindView(R.id.tv_address_title)
  TextView tvAddressTitle;

  @BindView(R.id.tv_address_desc)
  TextView tvAddressDesc;

  @BindView(R.id.riv_profile)
  RoundedImageView ivProfileImage;

  /**
   * Overlay made visible when a ProfileUpdatedEvent requests a reload and hidden again in
   * onProfileRefreshed; the upload path uses showLoading instead.
   */
  @BindView(R.id.loader)
  RelativeLayout loader;

  @Override
  public int getLayoutId() {
    return R.layout.activity_profile;
  }

  @Override
  public void onProfileRefreshed() {
    // Re-reads the profile before hiding the overlay; if the presenter now returns null,
    // showProfile closes the activity instead.
    showProfile();
    loader.setVisibility(View.GONE);
  }

  @Override
  public void onSessionExpired() {
    dismissLoading();
    clearLoginState();
    startActivityForResult(LoginActivity.newIntent(ProfileActivity.this, true), 1);
  }

  @Override
  public void preCreate() {
    // Must run before initViews, because attachView and showProfile dereference the injected
    // presenter and would throw on a null field.
    AndroidInjection.inject(this);
  }

  @Override
  public void initViews() {
    attachView();
    StatusBarUtil.setTranslucentForImageView(this, 0, null);
    StatusBarUtil.setLightMode(this);
    showProfile();
  }

  @Override
  protected ProfilePresenter createPresenter() {
    return presenter;
  }

  /**
   * Binds every field from the presenter's current profile; a null profile closes the screen
   * rather than leaving it with empty fields.
   */
  public void showProfile() {
    ProfileModel profileModel = presenter.getProfile();
    if (profileModel == null) {
      finish();
    } else {
      GlideRequestsHelper.getGlideRequests(this)
          .load(profileModel.getMemberData().getProfile_pic())
          .centerCrop()
          .into(ivProfileImage);
      tvName.setText(profileModel.getMemberData().getMemberName());
      tvLevel.setText(profileModel.getMemberData().getMemberGradeName());
      tvGender.setText(Utils.mapGender(profileModel.getMemberData().getGender()));
      // The birthday is reparsed from one pattern to another, e.g. "19900215" becomes
      // "15/02/1990"; the gender value is mapped to display text by Utils.mapGender.
      tvBirthday.setText(Utils.formatDate(profileModel.getMemberData().getBirthday(), "yyyyMMdd", "dd/MM/yyyy"));
      tvPhone.setText(profileModel.getMemberData().getPhoneNumber());
      tvEmail.setText(profileModel.getMemberData().getEmail());
      tvAddressTitle.setText(profileModel.getMemberData().getAddressStreet());
      tvAddressDesc.setText(profileModel.getMemberData().getCity());
    }
  }

  public void attachView() {
    presenter.attachView(this);
  }

  @Override
  public void onLoginRefreshed() {
    dismissLoading();
    showProfile();
  }

  @OnClick void onBack() {
    finish();
  }

  @OnClick void onEditProfile() {
    startActivity(new Intent(this, EditProfileActivity.class));
  }

  @OnClick void onEditAddress() {
    startActivity(new Intent(this, EditAddressActivity.class));
  }

  @OnClick void onChangePIN() {
    startActivity(new Intent(this, ChangePinActivity.class));
  }

  @OnClick void onChangePassword() {
    startActivity(new Intent(this, ChangePasswordActivity.class));
  }

  @OnClick void onProfilePicture() {
    // Uses request code 5, the only code onActivityResult acts on.
    startActivityForResult(ImagePickerUtils.createChooserIntent(this, true, true), 5);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // 5 is the request code used when picking a new profile picture
    if (requestCode == 5) {
      // Upload happens only when handleImageResult returns true; the same "temp_image" name is
      // then passed to getFilePath to locate the stored image.
      if (ImagePickerUtils.handleImageResult(this, resultCode, data, "temp_image")) {
        // The upload is posted to the main thread's queue instead of running inline, so it starts
        // only after onActivityResult and the superclass call have returned.
        new Handler().post(() -> {
          File file = new File(ImagePickerUtils.getFilePath(ProfileActivity.this, "temp_image"));
          showLoading();
          presenter.uploadProfilePicture(file);
        });
      }
    }

    // Forwarded for every request code, including 5, so the login result (code 1) and any other
    // result also reach the superclass.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Subscribe
  public void onRefreshProfile(ProfileUpdatedEvent event) {
    loader.setVisibility(View.VISIBLE);
    presenter.loadProfile();
  }

  /**
   * Declared by the contract; no presenter calls it.
   */
  @Override
  public void showEmptyState() {
    dismissLoading();
  }
}
