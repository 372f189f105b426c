/*
 * Lets a member change the six-digit PIN for a chosen card. On start, the presenter's profile
 * supplies the member's current card and grade, which set the card image and whether the card
 * selector may change the card. Three PIN fields drive the Next button, and Next sends the
 * selected card with the current and new PIN to the presenter's addCard. The screen serves both
 * the card selector, by supplying the card list, selectability and preselection, and the
 * presenter, which reports back through it. Success closes the screen, errors appear as toasts,
 * and an expired session sends the user to login.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.dialog.CGVCardSelectorDialogFragment;
import com.lanbetec.blitzandapp1.contract.InputView;
import com.lanbetec.blitzandapp1.presenter.CardPresenter;
import com.lanbetec.blitzandapp1.model.profile.CardData;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.utils.Validators;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChangePinActivity extends BasePresenterActivity<CardPresenter> implements CGVCardSelectorDialogFragment.CardSelectorListener, InputView {

    @BindView(R.id.et_current_pin) EditText etCurrentPin;
    @BindView(R.id.iv_toggle_current) ImageView ivCurrent;
    @BindView(R.id.et_new_pin) EditText etNewPin;
    @BindView(R.id.iv_toggle_new) ImageView ivNew;
    @BindView(R.id.et_confirm_pin) EditText etConfirmPin;
    @BindView(R.id.iv_toggle_confirm) ImageView ivToggle;
    @BindView(R.id.tv_card_id) TextView tvCardId;
    @BindView(R.id.bt_next) TextView btNext;
    @BindView(R.id.iv_card) ImageView ivCard;
    @Inject CardPresenter presenter;

    /**
     * Starts as true and is overwritten only when a profile is found. It picks the card image and
     * is also the value returned from isSelectable.
     */
    private boolean isBasicMember = true;
    /**
     * Null until showCard runs. onNext does nothing while it is null, for example when no filtered
     * card matches the member's card number.
     */
    private CardData selectedCard;

    /**
     * The grade read at load time decides the image for every card shown, including cards picked
     * later in the selector.
     */
    private void showCard(CardData card) {
        tvCardId.setText(card.getMemberCardNo());
        this.selectedCard = card;
        int cardResId = isBasicMember ? R.drawable.ic_pay_cgv_member : R.drawable.ic_pay_cgv_vip;
        ivCard.setImageResource(cardResId);
    }

    private void updateNextButtonState() {
        // Both the current and the new PIN must be exactly six characters long (minimum and
        // maximum are both 6), and the confirmation must equal the new PIN. For example, "12345"
        // keeps the button disabled, while "123456" entered in both new fields, together with a
        // six-character current PIN, enables it.
        setNextButtonEnabled(Validators.isLengthInRange(etCurrentPin.getText(), 6, 6) && Validators.isLengthInRange(etNewPin.getText(), 6, 6) && etNewPin.getText().toString().equals(etConfirmPin.getText().toString()));
    }

    private void bindInputWatchers() {
        // Any change in any of the three fields reruns the full check. The emission made on
        // subscribing sets the button state straight after binding.
        Observable<CharSequence> current = RxTextView.textChanges(etCurrentPin).observeOn(AndroidSchedulers.mainThread());
        Observable<CharSequence> newPin = RxTextView.textChanges(etNewPin).observeOn(AndroidSchedulers.mainThread());
        Observable<CharSequence> confirm = RxTextView.textChanges(etConfirmPin).observeOn(AndroidSchedulers.mainThread());
        addDisposable(current.subscribe((Consumer<CharSequence>) t -> updateNextButtonState()));
        addDisposable(newPin.subscribe((Consumer<CharSequence>) t -> updateNextButtonState()));
        addDisposable(confirm.subscribe((Consumer<CharSequence>) t -> updateNextButtonState()));
    }

    private void setNextButtonEnabled(boolean isEnabled) {
        int textColor = isEnabled ? R.color.red_harley : R.color.dark_inactive;
        btNext.setEnabled(isEnabled);
        btNext.setTextColor(getResources().getColor(textColor));
        btNext.setBackgroundResource(isEnabled ? R.drawable.btn_red : R.drawable.btn_gray);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pin;
    }

    @Override
    public List<CardData> getCards() {
        // Supplies the selector dialog with the same filtered card list that loadCurrentCard
        // searches.
        return presenter.getProfile().getFilteredCardData();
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
        loadCurrentCard();
        bindInputWatchers();
    }

    @Override
    public void onCardSelected(CardData card, int position) {
        showCard(card);
    }

    @Override
    public void onSessionExpired() {
        dismissLoading();
        clearLoginState();
        // Login state is cleared before login opens with request code 1. onActivityResult acts
        // only on request 0, so returning from login leaves this screen as it is.
        startActivityForResult(LoginActivity.newIntent(this, true), 1);
    }

    @Override
    public int getSelectedIndex() {
        // The selector is always told to preselect position 0, whichever card is currently shown.
        return 0;
    }

    @Override
    protected CardPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onSubmitSuccess(String result) {
        dismissLoading();
        Utils.showToast(this, result, true);
        finish();
    }

    /**
     * An input the PIN change cannot use: the message is shown and the form stays open.
     */
    @Override
    public void showInputError(String errorMessage) {
        dismissLoading();
        Utils.showToast(this, errorMessage, true);
    }

    public void loadCurrentCard() {
        ProfileModel profile = presenter.getProfile();
        if (profile != null) {
            // The grade code is compared with a literal. Any other code marks a non-basic member:
            // this fixes the VIP card image and makes isSelectable return false.
            isBasicMember = presenter.getProfile().getMemberData().getMemberGradeCode().equals("01");
            // Picks the filtered card whose number equals the member's own card number and stops
            // at the first match. If nothing matches, no card is shown and selectedCard stays
            // null.
            for (CardData card : profile.getFilteredCardData()) {
                if (card.getMemberCardNo().equals(profile.getMemberData().getMemberCardNo())) {
                    showCard(card);
                    break;
                }
            }
        } else {
            // Without a profile there is no card to show, so the screen closes straight away.
            finish();
        }
    }

    public void attachView() {
        presenter.attachView(this);
    }

    @Override
    public boolean isSelectable() {
        return isBasicMember;
    }

    @Override
    public String getSelectedCardId() {
        // Reports the member's card from the profile, not selectedCard, so a card picked in the
        // dialog does not change this value.
        return presenter.getProfile().getMemberData().getMemberCardNo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the forgot-PIN screen; a result code of 1 from it closes this screen too.
        if (requestCode == 0 && resultCode == 1) {
            finish();
        }
    }

    @OnClick
    void onBack() {
        finish();
    }

    @OnClick
    void onCardChange() {
        // A card chosen in the dialog comes back through onCardSelected, which replaces both the
        // shown card and selectedCard.
        CGVCardSelectorDialogFragment dialog = CGVCardSelectorDialogFragment.newInstance();
        dialog.show(getSupportFragmentManager(), CGVCardSelectorDialogFragment.class.getCanonicalName());
    }

    @OnClick
    void onForgotPIN() {
        Intent intent = new Intent(this, ResetPinActivity.class);
        startActivityForResult(intent, 0);
    }

    @OnClick
    public void onNext() {
        // Without a selected card the tap is ignored and no loading is shown.
        if (selectedCard != null) {
            showLoading();
            // addCard receives both the current and the new PIN. The confirmation field is used
            // only to enable the button.
            presenter.addCard(selectedCard, etCurrentPin.getText().toString(), etNewPin.getText().toString());
        }
    }

    @OnClick
    void onToggleConfirm() {
        // Each eye-icon handler changes only its own field. A masked field becomes plain text with
        // the shown icon; otherwise the field is masked and shows the hidden icon.
        int resId;
        if (etConfirmPin.getTransformationMethod() instanceof PasswordTransformationMethod) {
            etConfirmPin.setTransformationMethod(new SingleLineTransformationMethod());
            resId = R.drawable.ic_pw_shown;
        } else {
            etConfirmPin.setTransformationMethod(new PasswordTransformationMethod());
            resId = R.drawable.ic_pw_hidden;
        }
        ivToggle.setImageResource(resId);
    }

    @OnClick
    void onToggleCurrent() {
        // Same switch as onToggleConfirm, applied to the current-PIN field and its icon.
        int resId;
        if (etCurrentPin.getTransformationMethod() instanceof PasswordTransformationMethod) {
            etCurrentPin.setTransformationMethod(new SingleLineTransformationMethod());
            resId = R.drawable.ic_pw_shown;
        } else {
            etCurrentPin.setTransformationMethod(new PasswordTransformationMethod());
            resId = R.drawable.ic_pw_hidden;
        }
        ivCurrent.setImageResource(resId);
    }

    @OnClick
    void onToggleNew() {
        // Same switch again, applied to the new-PIN field and its icon.
        int resId;
        if (etNewPin.getTransformationMethod() instanceof PasswordTransformationMethod) {
            etNewPin.setTransformationMethod(new SingleLineTransformationMethod());
            resId = R.drawable.ic_pw_shown;
        } else {
            etNewPin.setTransformationMethod(new PasswordTransformationMethod());
            resId = R.drawable.ic_pw_hidden;
        }
        ivNew.setImageResource(resId);
    }
}
