/*
 * Verifies a six-character one-time code and handles resending it. The verify button is enabled
 * only when the code field passes a 6-to-6 length check. The counting text view shows a resend
 * countdown, doubles as the resend button, and is stopped and restarted with the activity's
 * lifecycle. The presenter reports success through onVerificationSuccess, which opens login, and a
 * successful login result is passed back to this screen's caller.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.ForgotPasswordView;
import com.lanbetec.blitzandapp1.presenter.AccountPresenter;
import com.lanbetec.blitzandapp1.utils.Validators;
import com.lanbetec.blitzandapp1.view.CountingTextView;
import com.mukesh.OtpView;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class VerifyNumberActivity extends BasePresenterActivity<AccountPresenter>
        implements ForgotPasswordView {

    @BindView(R.id.ctv_otp) CountingTextView ctvOtp;
    @BindView(R.id.tv_resend_label) TextView tvResendLabel;
    @BindView(R.id.ov_verify) OtpView ovVerify;
    @BindView(R.id.bt_verify) Button btVerify;

    @Inject AccountPresenter presenter;

    private long resendTimeoutMillis = 90000; // 1 minute 30 seconds

    public static Intent createIntent(Context context, boolean isAlreadyLoggedIn) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("boolean", isAlreadyLoggedIn);
        Intent i = new Intent(context, VerifyNumberActivity.class);
        i.putExtras(bundle);
        return i;
    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean isAlreadyLoggedIn = bundle.getBoolean("boolean", false);
        }
    }

    private void observeOtpInput() {
        // RxBinding's textChanges emits the current text on subscription and again on each edit,
        // so the button state is set once at start and after every keystroke. addDisposable holds
        // the subscription.
        addDisposable(RxTextView.textChanges(ovVerify)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> updateVerifyButton()));
    }

    private void updateVerifyButton() {
        // Null text counts as invalid; otherwise the length is checked against a range of 6 to 6.
        boolean enabled = ovVerify.getText() != null
                && Validators.isLengthInRange(ovVerify.getText(), 6, 6);
        setVerifyEnabled(enabled);
    }

    private void setVerifyEnabled(boolean enabled) {
        // The button's enabled flag, text colour and background change together: red text and the
        // red drawable when enabled, the inactive colour and the gray drawable when not.
        int textColor = enabled ? R.color.red_harley : R.color.dark_inactive;
        btVerify.setEnabled(enabled);
        btVerify.setTextColor(getResources().getColor(textColor));
        btVerify.setBackgroundResource(enabled ? R.drawable.btn_red : R.drawable.btn_gray);
    }

    private void setupCountdown() {
        startResendCountdown();
        // The callback given to the counting view restores its original text in red and hides the
        // resend label, which undoes the state that startResendCountdown sets.
        ctvOtp.setCallBack(() -> {
            ctvOtp.setText(ctvOtp.getOriginalText());
            ctvOtp.setTextColor(getResources().getColor(R.color.red_harley));
            tvResendLabel.setVisibility(View.GONE);
        });
    }

    private void startResendCountdown() {
        // The guard leaves a running countdown untouched, so a resend result arriving during the
        // countdown never moves the end time later. Otherwise the end is the current time plus
        // 90000 ms, which is 90 seconds from this call.
        if (!ctvOtp.isCountingDown()) {
            tvResendLabel.setVisibility(View.VISIBLE);
            ctvOtp.setEndTime(System.currentTimeMillis() + resendTimeoutMillis);
            ctvOtp.setTextColor(getResources().getColor(R.color.baltic_sea));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_number;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        attachPresenter();
        readExtras();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        setupCountdown();
        observeOtpInput();
    }

    @Override
    protected AccountPresenter createPresenter() {
        return presenter;
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void onResetSuccess() {
        dismissLoading();
        startResendCountdown();
    }


    @Override
    protected void onDestroy() {
        // The view field is null once bindings are cleared, and the countdown is stopped before
        // the superclass runs its teardown.
        if (ctvOtp != null) {
            ctvOtp.stopCountdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (ctvOtp != null) {
            ctvOtp.stopCountdown();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (ctvOtp != null) {
            ctvOtp.restartCountdown();
        }
        super.onResume();
    }

    @OnClick
    void onVerify() {
        // Only the presence of text is checked here; the length rule is enforced by keeping the
        // button disabled.
        if (ovVerify.getText() != null) {
            showLoading();
            presenter.submitOtp(ovVerify.getText().toString());
        }
    }

    @OnClick
    void onBack() {
        onBackPressed();
    }

    @OnClick
    void onResend() {
        showLoading();
        // Bound to the counting text view, so tapping it asks the presenter again. A later
        // onResetSuccess restarts the countdown unless one is still running.
        presenter.checkVerificationStatus();
    }

    @Override
    public void onVerificationSuccess() {
        dismissLoading();
        startActivityForResult(LoginActivity.newIntent(this, true), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 1 closes this screen, with RESULT_OK; any
        // other result leaves it open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Declared by the contract; no presenter calls it; a resent code restarts the countdown.
     */
    @Override
    public void onEmailSent() {
        onResetSuccess();
    }

    /**
     * Declared by the contract; no presenter calls it.
     */
    @Override
    public void onEmailError() {
        showError(getString(R.string.error), 0);
    }
}
