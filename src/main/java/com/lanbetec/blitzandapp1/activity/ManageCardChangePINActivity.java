/*
 * Changes the PIN of one card, received as a CardData parcel, by sending the current and new PIN
 * to CardPresenter. Three fields feed validateInputs on every edit, so Next is enabled only when
 * the current and new PIN pass the length check and the confirmation equals the new PIN. Next
 * shows a loading state. The presenter replies through onSubmitSuccess, which returns result 2
 * with a title and text for the caller, or through showInputError or onSessionExpired. Each field
 * has its own eye icon that flips it between masked and plain text, and a link opens the PIN reset
 * screen.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.InputView;
import com.lanbetec.blitzandapp1.model.profile.CardData;
import com.lanbetec.blitzandapp1.presenter.CardPresenter;
import com.lanbetec.blitzandapp1.utils.Validators;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ManageCardChangePINActivity extends BasePresenterActivity<CardPresenter> implements InputView {

    @BindView(R.id.et_current_pin)
    EditText etCurrentPin;
    @BindView(R.id.iv_toggle_current)
    ImageView ivCurrent;
    @BindView(R.id.et_new_pin)
    EditText etNewPin;
    @BindView(R.id.iv_toggle_new)
    ImageView ivNew;
    @BindView(R.id.et_confirm_pin)
    EditText etConfirmPin;
    @BindView(R.id.iv_toggle_confirm)
    ImageView ivToggle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.bt_next)
    TextView btNext;
    CardPresenter presenter;
    /**
     * Set from the "parcelable" extra written by createChangePinIntent. It is null when that extra
     * is absent, and in that case showCardInfo closes the screen.
     */
    private CardData cardData;

    private void validateInputs() {
        boolean isCurrentValid = Validators.isLengthInRange(etCurrentPin.getText(), 6, 6);
        boolean isNewValid = Validators.isLengthInRange(etNewPin.getText(), 6, 6);
        // Worked case: current "111111", new "222222" and confirm "222222" enable Next. Changing
        // confirm to "22222" disables it, and so does a five-digit current PIN even when the new
        // pair matches. The current PIN is never compared with the new one, so equal values still
        // pass.
        boolean isMatch = etNewPin.getText().toString().equals(etConfirmPin.getText().toString());

        updateNextButton(isCurrentValid && isNewValid && isMatch);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // getParcelable returns null when the key is missing, which leaves cardData null for
            // showCardInfo to handle.
            cardData = extras.getParcelable("parcelable");
        }
    }

    private void bindInputs() {
        Observable<CharSequence> currentPinObs = RxTextView.textChanges(etCurrentPin).observeOn(AndroidSchedulers.mainThread());
        Observable<CharSequence> newPinObs = RxTextView.textChanges(etNewPin).observeOn(AndroidSchedulers.mainThread());
        Observable<CharSequence> confirmPinObs = RxTextView.textChanges(etConfirmPin).observeOn(AndroidSchedulers.mainThread());

        addDisposable(currentPinObs.subscribe(charSequence -> validateInputs()));
        addDisposable(newPinObs.subscribe(charSequence -> validateInputs()));
        addDisposable(confirmPinObs.subscribe(charSequence -> validateInputs()));
    }

    public static Intent createChangePinIntent(Context context, CardData cardData) {
        Bundle args = new Bundle();
        args.putParcelable("parcelable", cardData);
        Intent intent = new Intent(context, ManageCardChangePINActivity.class);
        intent.putExtras(args);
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
        return R.layout.activity_manage_card_change_pin;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        // The presenter is attached before anything can start a request, and the extras are read
        // before showCardInfo needs cardData.
        attachPresenter();
        readIntentExtras();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        // When cardData is null, finish only schedules the close, so bindInputs below still runs
        // in this call.
        showCardInfo();
        bindInputs();
    }

    @Override
    public void onSessionExpired() {
        dismissLoading();
        clearLoginState();
        Intent intent = LoginActivity.newIntent(this, true);

        startActivityForResult(intent, 1);
    }

    @Override
    protected CardPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onSubmitSuccess(String memberCardNo) {
        dismissLoading();
        Intent intent = new Intent();
        intent.putExtra("title", getResources().getString(R.string.pin_changed));
        intent.putExtra("text", getResources().getString(R.string.your_pin_has_been_));
        // Result 2 with "title" and "text" extras uses the same code and keys as
        // ManageCardAddNewActivity's success result.
        setResult(2, intent);
        finish();
    }

    public void showCardInfo() {
        if (cardData == null) {
            finish();
        } else {
            // The card number fills the format argument of the change_pin_for_x string.
            tvInfo.setText(getString(R.string.change_pin_for_x, cardData.getMemberCardNo()));
        }
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    @OnClick
    void onBack() {
        finish();
    }

    @OnClick
    void onForgotPIN() {
        // Started with request code 0; the login screen uses 1.
        startActivityForResult(new Intent(this, ResetPinActivity.class), 0);
    }

    @OnClick
    void onNext() {
        showLoading();

        // The whole CardData goes to the presenter along with both PINs as plain strings. The
        // confirmation is not sent, since validateInputs already required it to match.
        presenter.changePin(cardData, etCurrentPin.getText().toString(), etNewPin.getText().toString());
    }

    @OnClick
    void onToggleConfirm() {
        int resource;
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
    void onToggleCurrent() {
        int resource;
        // Same toggle rule as the other two fields: a masked field becomes plain single-line text
        // with the shown icon; otherwise it is masked again with the hidden icon.
        if (etCurrentPin.getTransformationMethod() instanceof PasswordTransformationMethod) {
            etCurrentPin.setTransformationMethod(new SingleLineTransformationMethod());
            resource = R.drawable.ic_pw_shown;
        } else {
            etCurrentPin.setTransformationMethod(new PasswordTransformationMethod());
            resource = R.drawable.ic_pw_hidden;
        }

        ivCurrent.setImageResource(resource);
    }

    @OnClick
    void onToggleNew() {
        int resource;
        if (etNewPin.getTransformationMethod() instanceof PasswordTransformationMethod) {
            etNewPin.setTransformationMethod(new SingleLineTransformationMethod());
            resource = R.drawable.ic_pw_shown;
        } else {
            etNewPin.setTransformationMethod(new PasswordTransformationMethod());
            resource = R.drawable.ic_pw_hidden;
        }

        ivNew.setImageResource(resource);
    }

    /**
     * Declared by the contract; no presenter calls it.
     */
    @Override
    public void showInputError(String errorMessage) {
        dismissLoading();
        showError(errorMessage);
    }
}
