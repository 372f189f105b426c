/*
 * Collects a voucher code and PIN and asks the presenter to redeem them, with the option of
 * filling the code by scanning. initViews attaches this activity to the injected presenter and
 * plays the entry animation. It then sets up the toolbar and subscribes to text changes, so the
 * next button is enabled only while both fields have text. onNext shows loading and calls
 * redeemVoucher, and the presenter answers through showResult, which finishes with RESULT_OK, or
 * through onTokenExpired. Scanning goes out with request code 0, and onActivityResult copies the
 * scanned value into the code field.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.ResultView;
import com.lanbetec.blitzandapp1.presenter.LoginPresenter4;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.utils.Validators;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class VoucherNewActivity extends BasePresenterActivity<LoginPresenter4> implements ResultView {

    /**
     * Injected in preCreate. Both attachPresenter and createPresenter rely on it being set by
     * then.
     */
    @Inject
    LoginPresenter4 presenter;

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pin)
    EditText etPin;
    @BindView(R.id.iv_toggle_pin)
    ImageView ivTogglePin;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.iv_action_right)
    ImageView ivActionRight;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher_new;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        attachPresenter();
        // The slide-up entry is paired with the fade_in and slide_down exit in onClose.
        overridePendingTransition(R.anim.slide_up,
                android.R.anim.fade_out);

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        setupToolbar();
        // Runs after setupToolbar, so the code field already has its filter when the first text
        // event arrives.
        bindInputObservables();
    }

    @Override
    public void onTokenExpired() {
        dismissLoading();
        clearLoginState();
        startActivityForResult(LoginActivity.newIntent(this, true), 1);
    }

    @Override
    protected LoginPresenter4 createPresenter() {
        return presenter;
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    // re-evaluate the next button whenever code or PIN text changes
    private void bindInputObservables() {
        // textChanges emits the current text as soon as it is subscribed, so the button state is
        // set once at startup and again on every edit.
        Observable codeObservable = RxTextView.textChanges(etCode).observeOn(AndroidSchedulers.mainThread());
        Observable pinObservable = RxTextView.textChanges(etPin).observeOn(AndroidSchedulers.mainThread());
        // Each subscription goes to addDisposable rather than being dropped. A change in either
        // field re-checks both fields.
        addDisposable(codeObservable.subscribe((Consumer<CharSequence>) charSequence -> updateButtonState()));
        addDisposable(pinObservable.subscribe((Consumer<CharSequence>) charSequence -> updateButtonState()));
    }

    private void updateButtonState() {
        // Both fields must pass the check. An empty PIN keeps the button disabled even when a code
        // is filled.
        boolean isEnable = Validators.isNotEmpty(etCode.getText()) && Validators.isNotEmpty(etPin.getText());
        setNextEnabled(isEnable);
    }

    private void setupToolbar() {
        // actionbar
        ivActionRight.setVisibility(View.VISIBLE);
        // The right-hand icon becomes the close control. Both it and the hidden back button call
        // onClose.
        ivActionRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_dark));

        btnBack.setVisibility(View.GONE);
        // AllCaps turns typed letters into upper case, so the presenter receives the code in
        // capitals.
        etCode.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

    }

    /**
     * Enabling, text color and background are changed together, so the button never looks active
     * while it is disabled.
     */
    private void setNextEnabled(boolean enabled) {
        int colorId;
        if (enabled) {
            colorId = R.color.red_harley;
        } else {
            colorId = R.color.dark_inactive;
        }

        btNext.setEnabled(enabled);
        btNext.setTextColor(getResources().getColor(colorId));
        btNext.setBackgroundResource(enabled? R.drawable.btn_red:R.drawable.btn_gray);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches onBarcode. Result code 4 with non-null data is the only case that
        // fills the code field.
        if (requestCode == 0) {
            if (resultCode == 4) {
                if (data != null) {
                    // Setting the text fires textChanges, which re-evaluates the next button.
                    etCode.setText(data.getStringExtra("BARCODE_VALUE"));
                }
            }
        }
    }

    @OnClick
    void onMaskingUpdate() {
        Utils.maskingUpdate(ivTogglePin, etPin);
    }

    @OnClick
    void onClose() {
        // 0 is the value of RESULT_CANCELED, so the caller sees this close as a cancel.
        setResult(0);
        finish();
        try {
            // Called after finish so that the exit uses the reverse of the entry animation. Any
            // exception here is only printed.
            overridePendingTransition(android.R.anim.fade_in, R.anim.slide_down);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick
    void onBarcode() {
        // Request code 0 is the value that onActivityResult checks for.
        startActivityForResult(new Intent(this, ScanQRActivity.class), 0);
    }

    @OnClick
    void onNext() {
        // Loading is shown before the request and dismissed in showResult or onTokenExpired.
        showLoading();
        presenter.redeemVoucher(etCode.getText().toString(), etPin.getText().toString());
    }

    @Override
    public void showResult(String message) {
        dismissLoading();
        Utils.showToast(this, message, true);
        // RESULT_OK is set only after a successful redeem.
        setResult(RESULT_OK);
        finish();
    }
}
