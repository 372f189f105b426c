/*
 * Shows a password-reset screen for an email address supplied by the caller and asks a presenter
 * to send the reset request. initViews attaches this activity to the injected presenter, reads the
 * address back from the intent, and either fills the email field or closes the screen when no
 * address arrived. Tapping reset shows a loading indicator and calls fetchNotice. The presenter
 * answers through showNotice, which ends the screen with result code 1.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.ErrorMessageView;
import com.lanbetec.blitzandapp1.presenter.NoticePresenter;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.jaeger.library.StatusBarUtil;
import dagger.android.AndroidInjection;

public class ResetPasswordActivity extends BasePresenterActivity<NoticePresenter> implements ErrorMessageView {

    @BindView(R.id.et_email)
    EditText etEmail;
    private String email;

    @Inject
    NoticePresenter presenter;

    private void fillEmail() {
        etEmail.setText(email);
    }

    /**
     * The key "text" must match the one hasEmailExtra reads.
     */
    public static Intent newIntent(Context context, String mEmail) {
        Bundle bundle = new Bundle();
        bundle.putString("text", mEmail);
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        attachPresenter();

        StatusBarUtil.setTranslucentForImageView(this, 0, null);StatusBarUtil.setLightMode(this);

        // hasEmailExtra also stores the address in email, so it must run before fillEmail and
        // before any reset tap uses that field.
        if (hasEmailExtra()) {
            fillEmail();
        } else {
            finish();
        }
    }

    @Override
    protected NoticePresenter createPresenter() {
        return presenter;
    }

    public boolean hasEmailExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            email = extras.getString("text");
        }
        // An intent with no extras, or extras without "text", leaves email null and returns false.
        return email != null;
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    @OnClick
    void onBack() {
        onBackPressed();
    }

    @OnClick
    void onResetPassword() {
        showLoading();
        presenter.fetchNotice(email);
    }

    @Override
    public void showNotice(String message) {
        dismissLoading();
        Utils.showToast(this, message, true);
        setResult(1);
        onBackPressed();
    }
}
