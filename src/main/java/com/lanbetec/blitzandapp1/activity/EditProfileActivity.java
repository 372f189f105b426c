/*
 * Shows the member's profile, where only the name is sent when saving. bindProfile sets the gender
 * toggles from the stored gender code and puts the name in as text. Birthday, phone and email are
 * shown only as hints. onSave splits the name into a first part and the rest and calls updateName.
 * Success arrives through onConfirm or onPasswordChanged, which toast, post ProfileUpdatedEvent
 * and close. showLoading2 clears the session and opens login.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.ConfirmView;
import com.lanbetec.blitzandapp1.event.ProfileUpdatedEvent;
import com.lanbetec.blitzandapp1.model.profile.MemberData;
import com.lanbetec.blitzandapp1.presenter.ProfileUpdatePresenter2;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.Utils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import com.jaeger.library.StatusBarUtil;
import dagger.android.AndroidInjection;

public class EditProfileActivity extends BasePresenterActivity<ProfileUpdatePresenter2> implements ConfirmView {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_birthday)
    EditText etBirthday;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_male)
    RelativeLayout rlMale;
    @BindView(R.id.rl_female)
    RelativeLayout rlFemale;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @Inject
    ProfileUpdatePresenter2 presenter;

    private void bindProfile() {
        // Reads the profile cached in the presenter; the member data must be present, or this
        // throws.
        MemberData memberData = presenter.getProfile().getMemberData();
        String gender = memberData.getGender();
        // "01" is male, "02" is female
        setMaleSelected("01".equals(gender));
        // A gender code other than "01" or "02" leaves both toggles unselected.
        setFemaleSelected("02".equals(gender));
        etName.setText(memberData.getMemberName());
        // Birthday, phone and email are set as hints, not text, so they appear only while those
        // fields are empty and are never sent by onSave.
        etBirthday.setHint(DateFormatUtils.convertDateFormat(memberData.getBirthday(), "yyyyMMdd", "dd/MM/yyyy"));
        etPhone.setHint(memberData.getPhoneNumber());
        etEmail.setHint(memberData.getEmail());
    }

    private void setFemaleSelected(boolean isSelected) {
        // Selected uses the red background, the "on" icon and red text; unselected uses the gray
        // background, the "off" icon and gray text.
        int background = isSelected ? R.drawable.btn_red : R.drawable.btn_gray_malta;
        int drawable = isSelected ? R.drawable.ic_gender_f_on : R.drawable.ic_gender_f_off;
        int textColor = isSelected ? R.color.red_harley : R.color.gray_manate;
        rlFemale.setBackground(getResources().getDrawable(background));
        tvFemale.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawable), null, null, null);
        tvFemale.setTextColor(getResources().getColor(textColor));
    }

    private void setMaleSelected(boolean isSelected) {
        int background = isSelected ? R.drawable.btn_red : R.drawable.btn_gray_malta;
        int drawable = isSelected ? R.drawable.ic_gender_m_on : R.drawable.ic_gender_m_off;
        int textColor = isSelected ? R.color.red_harley : R.color.gray_manate;
        rlMale.setBackground(getResources().getDrawable(background));
        tvMale.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawable), null, null, null);
        tvMale.setTextColor(getResources().getColor(textColor));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void onPasswordChanged() {
        hideLoading();
        Utils.showToast(this, getString(R.string.profile_updated), true);
        EventBus.getDefault().post(new ProfileUpdatedEvent());
        // onBack only finishes, so a successful save closes the screen.
        onBack();
    }

    /**
     * ConfirmView's success callback: handled like the presenter's onPasswordChanged.
     */
    @Override
    public void onConfirm() {
        onPasswordChanged();
    }

    @Override
    public void initViews() {
        attachView();

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        bindProfile();
    }

    @Override
    public void showLoading2() {
        // Clears the session and opens login with request code 1, as session expiry does on the
        // other screens.
        hideLoading();
        clearSession();

        Intent intent = LoginActivity.newIntent(this, true);
        startActivityForResult(intent, 1);
    }

    @Override
    protected ProfileUpdatePresenter2 createPresenter() {
        return presenter;
    }

    public void attachView() {
        presenter.attachView(this);
    }

    @OnClick
    void onBack() {
        finish();
    }

    @OnClick
    void onSave() {
        String name = etName.getText().toString();

        // Split the full name into first name and the rest
        String[] parts = name.split("\\s+", 2);
        String firstName;
        String lastName;
        // For example, "Alpha Beta Gamma" gives first "Alpha" and last "Beta Gamma", and a single
        // word gives an empty last name; a leading space yields an empty first part.
        if (parts != null && parts.length > 1) {
            firstName = parts[0];
            lastName = parts[1];
        } else {
            firstName = name;
            lastName = "";
        }

        // An empty first part, from an empty name or one that starts with whitespace, sends
        // nothing and shows no message.
        if (!TextUtils.isEmpty(firstName)) {
            showLoading();
            presenter.updateName(firstName, lastName);
        }
    }
}
