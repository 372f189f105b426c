/*
 * Asks for a PIN to deactivate the card number passed in the launching intent. A text-change
 * subscription keeps the deactivate button enabled only for a valid PIN, and tapping the button
 * shows a loader and hands the card number and PIN to the presenter. The presenter answers through
 * view callbacks: success shows a confirmation dialog whose close callback finishes the screen,
 * and an expired token clears login state and opens login.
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
import com.lanbetec.blitzandapp1.contract.TextMessageView;
import com.lanbetec.blitzandapp1.dialog.CardDeactivatedDialogFragment;
import com.lanbetec.blitzandapp1.presenter.AuthPresenter;
import com.lanbetec.blitzandapp1.utils.Validators;

import io.reactivex.Observable;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ReportCardPINActivity extends BasePresenterActivity<AuthPresenter> implements TextMessageView, CardDeactivatedDialogFragment.CardDeactivatedListener {

    AuthPresenter presenter;

    @BindView(R.id.et_pin)
    EditText etPin;
    @BindView(R.id.iv_toggle_current)
    ImageView ivCurrent;
    @BindView(R.id.bt_deactivate_card)
    Button btNext;

    /**
     * The card to deactivate, read from the text extra; it stays null when the activity is opened
     * without extras.
     */
    private String cardNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_card_pin;
    }
    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        // Extras are read before the PIN watcher is set up, so cardNumber is already in place by
        // the time deactivation can be tapped.
        readIntentExtras();
        attachPresenter();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        setupPinInput();
    }

    @Override
    protected AuthPresenter createPresenter() {
        return presenter;
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    @OnClick
    void onBack() {
        finish();
    }

    /**
     * Sends the stored card number and the PIN as typed; the loader is dismissed in onLoginSuccess
     * or onTokenExpired.
     */
    @OnClick
    void onDeactivateCard() {
        showLoading();
        presenter.deactivateCard(this.cardNumber, this.etPin.getText().toString());
    }

    /**
     * Checks the current transformation to choose the direction: a masked PIN becomes plain
     * single-line text with the shown icon, and anything else is masked again with the hidden
     * icon.
     */
    @OnClick
    void onToggleNew() {
        if (etPin.getTransformationMethod() instanceof PasswordTransformationMethod) {
            etPin.setTransformationMethod(new SingleLineTransformationMethod());
            ivCurrent.setImageResource(R.drawable.ic_pw_shown);
        } else {
            etPin.setTransformationMethod(new PasswordTransformationMethod());
            ivCurrent.setImageResource(R.drawable.ic_pw_hidden);
        }
    }

    /**
     * Success callback from deactivateCard: replaces the loader with a confirmation dialog, whose
     * close callback then finishes this screen.
     */
    @Override
    public void onLoginSuccess(String cardNumber) {
        dismissLoading();
        CardDeactivatedDialogFragment deactivatedDialog = CardDeactivatedDialogFragment.newInstance();
        deactivatedDialog.show(getSupportFragmentManager(), CardDeactivatedDialogFragment.class.getCanonicalName());
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    /**
     * For an expired session, stored login state is cleared before login opens with request code
     * 1.
     */
    @Override
    public void onTokenExpired() {
        dismissLoading();
        clearLoginState();
        Intent intent = LoginActivity.newIntent(this, true);
        startActivityForResult(intent, 1);
    }

    private void updateNextButton() {
        // The PIN must be exactly six characters long
        boolean isValid = Validators.isLengthInRange(this.etPin.getText(), 6, 6);
        setNextEnabled(isValid);
    }

    private void readIntentExtras() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            this.cardNumber = data.getString("text");
        }
    }

    /**
     * RxTextView's textChanges emits the current text on subscribe, so the button starts disabled
     * for an empty field and is then rechecked on every edit, with no debounce.
     */
    private void setupPinInput() {
        Observable<CharSequence> pinObservable = RxTextView.textChanges(etPin).observeOn(AndroidSchedulers.mainThread());
        addDisposable(pinObservable.subscribe(charSequence -> {
            updateNextButton();
        }));
    }

    /**
     * Puts the card number under the text key that readIntentExtras reads.
     */
    public static Intent createIntent(Context context, String cardNumber) {
        Bundle data = new Bundle();
        data.putString("text", cardNumber);
        Intent intent = new Intent(context, ReportCardPINActivity.class);
        intent.putExtras(data);
        return intent;
    }

    /**
     * Enabled state, text color and background change together, so the button is red only for a
     * valid PIN.
     */
    private void setNextEnabled(boolean enabled) {
        int textColorResId = enabled ? R.color.red_harley : R.color.dark_inactive;
        btNext.setEnabled(enabled);
        btNext.setTextColor(getResources().getColor(textColorResId));
        btNext.setBackgroundResource(enabled ? R.drawable.btn_red : R.drawable.btn_gray);
    }

    /**
     * Declared by the contract; the first-commit name of onLoginSuccess(String).
     */
    @Override
    public void showText(String text) {
        // Sends plain text messages down the success path, so they also dismiss the loader and
        // show the dialog.
        onLoginSuccess(text);
    }
}
