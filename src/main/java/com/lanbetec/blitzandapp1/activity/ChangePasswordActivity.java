/*
 * Lets the user change an account password. Three masked fields feed a Next button that is enabled
 * only when the current and new fields are non-empty and the confirmation matches the new one.
 * Tapping Next shows a loading state and hands both strings to the injected presenter. initViews
 * attaches this screen to the presenter, so the presenter's later call to showSuccess or showToast
 * clears the loading state and either closes the screen or leaves the form open. The eye icons
 * switch each field between masked and plain text, and the reset link opens a reset screen whose
 * result can close this one too.
 */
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
import com.lanbetec.blitzandapp1.contract.ToastView;
import com.lanbetec.blitzandapp1.presenter.PasswordPresenter;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.utils.Validators;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChangePasswordActivity extends BasePresenterActivity<PasswordPresenter> implements ToastView {

    @BindView(R.id.et_current_password) EditText etCurrent;
    @BindView(R.id.iv_toggle_current) ImageView ivCurrent;
    @BindView(R.id.et_new_password) EditText etNew;
    @BindView(R.id.iv_toggle_new) ImageView ivNew;
    @BindView(R.id.et_confirm_password) EditText etConfirm;
    @BindView(R.id.iv_toggle_confirm) ImageView ivConfirm;
    @BindView(R.id.bt_next) Button btNext;
    @Inject PasswordPresenter presenter;

    /**
     * Recomputed from all three fields on every change, not only from the field that changed, so
     * the button cannot drift out of step. For example, current "a", new "xy" and confirm "x" give
     * false until confirm becomes "xy". The confirmation is never checked for emptiness itself; it
     * only has to equal the new password, which is already required to be non-empty.
     */
    private void updateNextButtonState() {
        setNextButtonEnabled(Validators.isNotEmpty(etCurrent.getText()) && Validators.isNotEmpty(etNew.getText()) && etNew.getText().toString().equals(etConfirm.getText().toString()));
    }

    private void bindInputWatchers() {
        // RxBinding's textChanges emits the current text as soon as it is subscribed, so the
        // button state is settled right after binding, before any typing. Each subscription is
        // registered through addDisposable.
        Observable<CharSequence> current = RxTextView.textChanges(etCurrent).observeOn(AndroidSchedulers.mainThread());
        Observable<CharSequence> newPw = RxTextView.textChanges(etNew).observeOn(AndroidSchedulers.mainThread());
        Observable<CharSequence> confirm = RxTextView.textChanges(etConfirm).observeOn(AndroidSchedulers.mainThread());
        addDisposable(current.subscribe((Consumer<CharSequence>) ch -> updateNextButtonState()));
        addDisposable(newPw.subscribe((Consumer<CharSequence>) ch -> updateNextButtonState()));
        addDisposable(confirm.subscribe((Consumer<CharSequence>) ch -> updateNextButtonState()));
    }

    /**
     * Enabled state, text colour and background change together, so the button looks inactive
     * whenever it cannot be pressed.
     */
    private void setNextButtonEnabled(boolean isEnabled) {
        int textColor = isEnabled ? R.color.red_harley : R.color.dark_inactive;
        btNext.setEnabled(isEnabled);
        btNext.setTextColor(getResources().getColor(textColor));
        btNext.setBackgroundResource(isEnabled ? R.drawable.btn_red : R.drawable.btn_gray);
    }

    /**
     * Presenter callback for a successful change: it clears the loading shown by onNext, shows the
     * result as a toast, then closes the screen.
     */
    @Override
    public void showSuccess(String result) {
        dismissLoading();
        Utils.showToast(this, result, true);
        finish();
    }

    /**
     * Failure path: only the loading state is cleared, and the form stays open so the user can
     * correct the input.
     */
    @Override
    public void showToast(String message) {
        dismissLoading();
        Utils.showToast(this, message, true);
    }

    @OnClick
    void onResetPassword() {
        // The email comes from the presenter, not from a field on this screen. Request code 0 is
        // the one onActivityResult checks.
        Intent intent = ResetPasswordActivity.newIntent(this, presenter.getEmail());
        startActivityForResult(intent, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void preCreate() {
        // Fills the injected presenter field, which attachView and createPresenter both read, so
        // injection must happen before either of them is used.
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        // The view is attached before the watchers start, so presenter callbacks have a target by
        // the time the user can submit.
        attachView();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        bindInputWatchers();
    }

    @Override
    protected PasswordPresenter createPresenter() {
        return presenter;
    }

    public void attachView() {
        presenter.attachView(this);
    }

    /**
     * Decides from the field's current transformation, so each call flips the state. A masked
     * field becomes plain text with the shown icon; anything else becomes masked with the hidden
     * icon.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the reset screen (request 0) closes this screen as well; any
        // other result returns the user to the form.
        if (requestCode == 0 && resultCode == 1) {
            finish();
        }
    }

    @OnClick
    void onBack() {
        finish();
    }

    @OnClick
    void onMaskingUpdate(View view) {
        ImageView icon;
        EditText field;
        // Maps the tapped eye icon to its own field; a click from any other view is ignored.
        switch (view.getId()) {
            case R.id.iv_toggle_current:
                icon = ivCurrent;
                field = etCurrent;
                break;
            case R.id.iv_toggle_new:
                icon = ivNew;
                field = etNew;
                break;
            case R.id.iv_toggle_confirm:
                icon = ivConfirm;
                field = etConfirm;
                break;
            default:
                return;
        }
        togglePasswordVisibility(icon, field);
    }

    @OnClick
    public void onNext() {
        // Nothing is validated here; the button's enabled state is the only gate. The loading
        // state stays on until the presenter calls showSuccess or showToast.
        showLoading();
        presenter.changePassword(etCurrent.getText().toString(), etNew.getText().toString());
    }
}
