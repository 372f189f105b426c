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
import com.lanbetec.blitzandapp1.contract.ActionView;
import com.lanbetec.blitzandapp1.presenter.QuickRegisterPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Last step of registering now, after CreatePasswordActivity: the 6-digit PIN is sent with the
 * details and password kept in the registration store (POST register). A successful registration
 * continues to phone verification; its RESULT_OK is passed back up through request code 1.
 */
public class CreatePINActivity extends BasePresenterActivity<QuickRegisterPresenter> implements ActionView {

    private static final int PIN_LENGTH = 6;

    @BindView(R.id.et_pin) EditText etPin;
    @BindView(R.id.iv_toggle_new) ImageView ivPin;
    @BindView(R.id.et_confirm) EditText etConfirm;
    @BindView(R.id.iv_toggle_confirm) ImageView ivConfirm;
    @BindView(R.id.bt_next) Button btNext;
    @Inject QuickRegisterPresenter presenter;

    /**
     * Register is enabled when the PIN has six digits and the confirmation matches it exactly.
     */
    private void updateNextButtonState() {
        setNextButtonEnabled(etPin.getText().length() == PIN_LENGTH
                && etPin.getText().toString().equals(etConfirm.getText().toString()));
    }

    private void bindInputWatchers() {
        Observable<CharSequence> pin = RxTextView.textChanges(etPin).observeOn(AndroidSchedulers.mainThread());
        Observable<CharSequence> confirm = RxTextView.textChanges(etConfirm).observeOn(AndroidSchedulers.mainThread());
        addDisposable(pin.subscribe((Consumer<CharSequence>) ch -> updateNextButtonState()));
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
    void togglePinVisibility(ImageView icon, EditText editText) {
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
        return R.layout.activity_create_pin;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        // The presenter gets this view before any input can send the registration.
        attachView();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        bindInputWatchers();
    }

    @Override
    protected QuickRegisterPresenter createPresenter() {
        return presenter;
    }

    public void attachView() {
        presenter.attachView(this);
    }

    /**
     * The account exists now (the presenter has stored its email, uuid and PIN): the phone number
     * is verified next, as after RegisterActivity's own registration.
     */
    @Override
    public void onRegisterSuccess() {
        dismissLoading();
        Intent intent = VerifyNumberActivity.createIntent(this, false);
        startActivityForResult(intent, 1);
    }

    /**
     * ActionView's action callback: the registration went through, handled as onRegisterSuccess.
     */
    @Override
    public void onAction() {
        onRegisterSuccess();
    }

    /**
     * Only a RESULT_OK of the verification (request code 1) closes this screen, passing RESULT_OK
     * on to CreatePasswordActivity.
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
                togglePinVisibility(ivPin, etPin);
                break;
            case R.id.iv_toggle_confirm:
                togglePinVisibility(ivConfirm, etConfirm);
                break;
        }
    }

    /**
     * The fields are not rechecked here; Register stays disabled until updateNextButtonState
     * passes.
     */
    @OnClick
    void onNext() {
        showLoading();
        presenter.quickRegister(etPin.getText().toString());
    }
}
