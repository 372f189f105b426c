/*
 * Lets the user choose and confirm a PIN for the card number passed in by the previous screen,
 * then asks AuthPresenter2 to add the card. Every edit of either PIN field reruns validateInputs,
 * which enables Next only when the first PIN passes the length check and both fields hold the same
 * text. Next shows a loading state and calls addCard. The presenter answers through
 * onPasswordChanged, which ends with result 2, or through onSessionExpired, which sends the user
 * to log in. The eye icons switch each field between masked and plain text.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.PromoView;
import com.lanbetec.blitzandapp1.presenter.AuthPresenter2;
import com.lanbetec.blitzandapp1.utils.Validators;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ManageCardAddPinActivity extends BasePresenterActivity<AuthPresenter2> implements PromoView {
    @BindView(R.id.et_pin)
    EditText etPin;
    @BindView(R.id.iv_toggle_new)
    ImageView ivNew;
    @BindView(R.id.et_confirm)
    EditText etConfirmPin;
    @BindView(R.id.iv_toggle_confirm)
    ImageView ivToggle;
    @BindView(R.id.bt_next)
    Button btNext;

    AuthPresenter2 presenter;
    /**
     * Read from the "text" extra that createIntent sets; stays null when the intent carries no
     * extras.
     */
    private String cardNo;

    private void validateInputs() {
        // Both bounds are 6, and only the first field is length-checked, because the confirm field
        // must equal it anyway. For example, "123456" in both fields enables Next, while "12345"
        // in both fields, or "123456" with "123465", does not.
        boolean hasValidLength = Validators.isLengthInRange(etPin.getText(), 6, 6);
        boolean isMatch = etPin.getText().toString().equals(etConfirmPin.getText().toString());
        updateNextButton(hasValidLength && isMatch);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cardNo = extras.getString("text");
        }
    }

    private void bindInputs() {
        Observable<CharSequence> newPinObs = RxTextView.textChanges(etPin).observeOn(AndroidSchedulers.mainThread());
        Observable<CharSequence> confirmPinObs = RxTextView.textChanges(etConfirmPin).observeOn(AndroidSchedulers.mainThread());

        addDisposable(newPinObs.subscribe(charSequence -> validateInputs()));
        addDisposable(confirmPinObs.subscribe(charSequence -> validateInputs()));
    }

    /**
     * Pairs with readIntentExtras, which reads the same "text" key.
     */
    public static Intent createIntent(Context context, String cardNo) {
        Bundle bundle = new Bundle();
        bundle.putString("text", cardNo);
        Intent intent = new Intent(context, ManageCardAddPinActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    private void updateNextButton(boolean isActive) {
        int color = isActive ? R.color.red_harley : R.color.dark_inactive;
        btNext.setEnabled(isActive);
        btNext.setTextColor(getResources().getColor(color));
        btNext.setBackgroundResource(isActive ? R.drawable.btn_red : R.drawable.btn_gray);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_card_pin;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        // Extras are read before the inputs are bound, so cardNo is already set by the time Next
        // can be pressed.
        readIntentExtras();
        attachPresenter();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        bindInputs();
    }

    @Override
    public void onSessionExpired() {
        dismissLoading();
        clearLoginState();
        Intent intent = LoginActivity.newIntent(this, true);

        // The login screen is started with request code 1, distinct from the 0 that
        // ManageCardAddNewActivity uses to start this screen.
        startActivityForResult(intent, 1);
    }

    @Override
    protected AuthPresenter2 createPresenter() {
        return presenter;
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    @OnClick
    void onBack() {
        finish();
    }

    @OnClick
    void onNext() {
        // The loading state stays up until the presenter calls back through onPasswordChanged or
        // onSessionExpired.
        showLoading();

        presenter.addCard(cardNo, etPin.getText().toString());
    }

    @OnClick
    void onToggleConfirm() {
        int resource;
        // The current transformation sets the direction. A masked field switches to plain
        // single-line text with the shown icon; any other state switches to masked with the hidden
        // icon.
        if (etConfirmPin.getTransformationMethod() instanceof PasswordTransformationMethod) {
            etConfirmPin.setTransformationMethod(new SingleLineTransformationMethod());
            resource = R.drawable.ic_pw_shown;
        } else {
            etConfirmPin.setTransformationMethod(new PasswordTransformationMethod());
            resource = R.drawable.ic_pw_hidden;
        }

        ivToggle.setImageResource(resource);
    }

    @OnClick
    void onToggleNew() {
        int resource;
        if (etPin.getTransformationMethod() instanceof PasswordTransformationMethod) {
            etPin.setTransformationMethod(new SingleLineTransformationMethod());
            resource = R.drawable.ic_pw_shown;
        } else {
            etPin.setTransformationMethod(new PasswordTransformationMethod());
            resource = R.drawable.ic_pw_hidden;
        }

        ivNew.setImageResource(resource);
    }

    @Override
    public void onPasswordChanged(String cardNo) {
        dismissLoading();
        // Result 2 is what ManageCardAddNewActivity waits for before closing itself with its own
        // success message.
        setResult(2);
        finish();
    }

    /**
     * Declared by the contract; the first-commit name of onPasswordChanged.
     */
    @Override
    public void showPromoMessage(String promoMessage) {
        onPasswordChanged(promoMessage);
    }
}
