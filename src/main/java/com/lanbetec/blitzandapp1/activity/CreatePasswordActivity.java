package com.lanbetec.blitzandapp1.activity;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.booking.RegistrationCache;
import com.lanbetec.blitzandapp1.presenter.BookingFormPresenter;
import com.lanbetec.blitzandapp1.utils.Validators;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Second step of registering now (RegisterActivity, "now" in the account-created dialog): the
 * password is kept in the registration store, then CreatePINActivity sends the whole
 * registration. Started for a result with request code 1; a RESULT_OK from the PIN step is passed
 * back up and closes this screen too.
 */
public class CreatePasswordActivity extends BasePresenterActivity<BookingFormPresenter> {

    @BindView(R.id.et_new_password) EditText etPassword;
    @BindView(R.id.iv_toggle_new) ImageView ivPassword;
    @BindView(R.id.et_confirm_password) EditText etConfirm;
    @BindView(R.id.iv_toggle_confirm) ImageView ivConfirm;
    @BindView(R.id.bt_next) Button btNext;
    @Inject BookingFormPresenter presenter;
    @Inject RegistrationCache passwordStore;

    /**
     * Next is enabled when the password has at least six characters and the confirmation matches
     * it exactly.
     */
    private void updateNextButtonState() {
        setNextButtonEnabled(Validators.isValidPassword(etPassword.getText())
                && etPassword.getText().toString().equals(etConfirm.getText().toString()));
    }

    private void bindInputWatchers() {
        Observable<CharSequence> password = RxTextView.textChanges(etPassword).observeOn(AndroidSchedulers.mainThread());
        Observable<CharSequence> confirm = RxTextView.textChanges(etConfirm).observeOn(AndroidSchedulers.mainThread());
        addDisposable(password.subscribe((Consumer<CharSequence>) ch -> updateNextButtonState()));
        addDisposable(confirm.subscribe((Consumer<CharSequence>) ch -> updateNextButtonState()));
    }

    /**
     * Enabled state, text colour and background change together, as on the other forms.
     */
    private void setNextButtonEnabled(boolean isEnabled) {
        int textColor = isEnabled ? R.color.red_harley : R.color.dark_inactive;
        btNext.setEnabled(isEnabled);
        btNext.setTextColor(getResources().getColor(textColor));
        btNext.setBackgroundResource(isEnabled ? R.drawable.btn_red : R.drawable.btn_gray);
    }

    /**
     * Switches the field between masked and shown and sets the matching icon.
     */
    void togglePasswordVisibility(ImageView icon, EditText editText) {
        int resId;
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            editText.setTransformationMethod(new SingleLineTransformationMethod());
            resId = R.drawable.ic_pw_shown;
        } else {
            editText.setTransformationMethod(new PasswordTransformationMethod());
            resId = R.drawable.ic_pw_hidden;
        }
        icon.setImageResource(resId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_password;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        attachView();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        bindInputWatchers();
    }

    @Override
    protected BookingFormPresenter createPresenter() {
        return presenter;
    }

    public void attachView() {
        presenter.attachView(this);
    }

    /**
     * Only a RESULT_OK of the PIN step (request code 1) closes this screen, passing RESULT_OK on
     * to RegisterActivity. Any other result leaves the form open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick
    void onBack() {
        finish();
    }

    @OnClick
    void onMaskingUpdate(View view) {
        switch (view.getId()) {
            case R.id.iv_toggle_new:
                togglePasswordVisibility(ivPassword, etPassword);
                break;
            case R.id.iv_toggle_confirm:
                togglePasswordVisibility(ivConfirm, etConfirm);
                break;
        }
    }

    /**
     * The password goes to the registration store (reg_pass), where QuickRegisterPresenter reads
     * it when the PIN step registers.
     */
    @OnClick
    void onNext() {
        passwordStore.setPassword(etPassword.getText().toString());
        startActivityForResult(new Intent(this, CreatePINActivity.class), 1);
    }
}
