/*
 * Lets the user type a coupon code and submit it through PhoneVerifyPresenter. Changes to the text
 * field drive whether the Next button is enabled. onNext shows loading and sends the text, and the
 * success callback onOtpVerified shows the returned message, sets RESULT_OK and closes the screen.
 * The close icon finishes with a slide-down exit that pairs with the slide-up entry in initViews.
 * Session expiry clears the session and opens login.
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
import com.lanbetec.blitzandapp1.contract.MessageView2;
import com.lanbetec.blitzandapp1.presenter.PhoneVerifyPresenter;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.utils.Validators;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class EcouponNewActivity extends BasePresenterActivity<PhoneVerifyPresenter> implements MessageView2 {

    @BindView(R.id.et_coupon)
    EditText etCoupon;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.iv_action_right)
    ImageView ivActionRight;
    @Inject
    PhoneVerifyPresenter presenter;

    private void validateInput() {
        // Any non-empty text enables Next; an empty field disables it.
        setNextButtonState(Validators.isNotEmpty(etCoupon.getText()));
    }

    private void bindCouponInput() {
        // textChanges emits the field's current text when subscribed, so the button state is set
        // at once, not only after the first edit; the subscription goes to addDisposable in the
        // base activity.
        addDisposable(RxTextView.textChanges(etCoupon)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> validateInput()));
    }

    private void setupViews() {
        ivActionRight.setVisibility(View.VISIBLE);
        ivActionRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_dark));
        // Letters typed or pasted are turned into upper case, so the submitted code is always
        // upper case.
        etCoupon.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
    }

    private void setNextButtonState(boolean isEnabled) {
        // Enabled means red text on a red button drawable; disabled means inactive text on a gray
        // one.
        int textColor = isEnabled ? R.color.red_harley : R.color.dark_inactive;
        btNext.setEnabled(isEnabled);
        btNext.setTextColor(getResources().getColor(textColor));
        btNext.setBackgroundResource(isEnabled ? R.drawable.btn_red : R.drawable.btn_gray);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ecoupon_new;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        attachView();
        // The slide-up entry here matches the slide-down exit in onClose.
        overridePendingTransition(R.anim.slide_up, android.R.anim.fade_out);

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        setupViews();
        bindCouponInput();
    }

    @Override
    public void onSessionExpired() {
        hideLoading();
        clearSession();

        Intent intent = LoginActivity.newIntent(this, true);
        startActivityForResult(intent, 1);
    }

    @Override
    protected PhoneVerifyPresenter createPresenter() {
        return presenter;
    }

    public void attachView() {
        presenter.attachView(this);
    }

    @OnClick
    void onNext() {
        showLoading();
        // The text is sent as typed, after the upper-case filter; surrounding spaces are not
        // trimmed.
        presenter.submitCoupon(etCoupon.getText().toString());
    }

    @Override
    public void onOtpVerified(String successMessage) {
        hideLoading();
        Utils.showToast(this, successMessage, true);
        setResult(RESULT_OK);
        finish();
    }

    @OnClick
    void onClose() {
        finish();
        // The exit animation is set right after finish; any exception from it is printed and the
        // screen still closes.
        try {
            overridePendingTransition(android.R.anim.fade_in, R.anim.slide_down);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
