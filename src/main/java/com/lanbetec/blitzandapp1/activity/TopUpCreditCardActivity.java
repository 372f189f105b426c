/*
 * Collects and checks a credit card for a member-card top-up, then hands a NicePay form body to
 * TopUpNicePayActivity. initViews reads the card number and amount from the intent, restores a
 * remembered card, starts debounced card-type detection and asks the presenter for the top-up;
 * showTopup then updates the total. onBtnNext sends the number and the expiry in YYMM form to the
 * presenter. onUpdateSuccess builds the form from the stored top-up and starts the payment screen
 * with request code 1, and onActivityResult shows that screen's failure as an alert. cardValid,
 * cardType and expiryYymm carry state between these steps.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.booking.TopupCache;
import com.lanbetec.blitzandapp1.contract.TopupView;
import com.lanbetec.blitzandapp1.data.network.response.topup.TopupData;
import com.lanbetec.blitzandapp1.event.FinishPaymentEvent;
import com.lanbetec.blitzandapp1.presenter.ProfilePresenter2;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.ExpiryDateTextWatcher;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.google.android.material.checkbox.MaterialCheckBox;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import dagger.android.AndroidInjection;

/**
 * Credit card top-up of a member card. The top-up is selected for the card and amount when the
 * screen opens (presenter.fetchMemberData, answered by showTopup); "Pay" sends the credit card
 * (presenter.updateProfile, answered by onUpdateSuccess) and then opens the NicePay form in
 * TopUpNicePayActivity, as CreditCardInfoActivity does for a booking.
 */
public class TopUpCreditCardActivity extends BasePresenterActivity<ProfilePresenter2> implements TopupView {

    /**
     * Filled by TopUpCreditCardActivity_ViewBinding and set back to null by its unbind, so they
     * can only be used while bound.
     */
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_total_due)
    TextView tvTotalDue;
    @BindView(R.id.et_credit_card)
    EditText etCreditCard;
    @BindView(R.id.et_expiry_date)
    EditText etExpiry;
    @BindView(R.id.et_cvv_code)
    EditText etCvv;
    @BindView(R.id.checkbox)
    MaterialCheckBox rememberCheckBox;

    /**
     * Both patterns must match the whole string. Visa is 4 plus at least six digits, so 4111111
     * matches and 411111 does not. Mastercard is 5, then a digit from 1 to 5, then at least five
     * digits, so 5212345 matches and 5612345 does not. Spaces or dashes make both fail.
     */
    String visaPattern = "^4[0-9]{6,}$";
    String mastercardPattern = "^5[1-5][0-9]{5,}$";

    /**
     * Injected by AndroidInjection.inject in preCreate; createPresenter returns this same
     * instance.
     */
    @Inject
    ProfilePresenter2 presenter;
    /**
     * Read in onUpdateSuccess to get the top-up that fetchMemberData selected.
     */
    @Inject
    TopupCache topUpManager;

    /**
     * The member card being topped up and the chosen amount, from the "text" and "amount" extras.
     */
    private String memberCardNo;
    private long amount;

    /**
     * Written by onCardNumberChanged after each debounced edit and checked by onBtnNext. cardType
     * keeps the last recognised brand for the payment screen's label.
     */
    private boolean cardValid;
    private String cardType;
    /**
     * The YYMM expiry built in onBtnNext and reused in onUpdateSuccess, so onBtnNext must run
     * first.
     */
    private String expiryYymm;

    /**
     * The extra keys must match the ones readIntentExtras reads.
     */
    public static Intent newIntent(Context context, String memberCardNo, long amount) {
        Intent intent = new Intent(context, TopUpCreditCardActivity.class);
        intent.putExtra("text", memberCardNo);
        intent.putExtra("amount", amount);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_up_credit_card;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        attachPresenter();
        readIntentExtras();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // The watcher is added before restoreSavedCard, so a restored expiry passes through it
        // like typed text.
        etExpiry.addTextChangedListener(new ExpiryDateTextWatcher(etExpiry));
        restoreSavedCard();
        // Subscribed after the restore. textChanges emits the current text on subscription, so a
        // restored number is also checked once the debounce delay passes.
        bindCardNumberInput();

        tvCardNumber.setText(memberCardNo);
        tvAmount.setText(Utils.formatDecimalCurrency(amount));
        tvTotalDue.setText(Utils.formatDecimalCurrency(amount));
        // A new top-up (no id yet) for this card and amount.
        showLoading();
        // The loading shown here is dismissed in showTopup.
        presenter.fetchMemberData(null, memberCardNo, amount);
    }

    @Override
    protected ProfilePresenter2 createPresenter() {
        return presenter;
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras, memberCardNo stays null and amount stays 0; a missing amount alone also
        // gives 0.
        if (extras != null) {
            memberCardNo = extras.getString("text");
            amount = extras.getLong("amount", 0L);
        }
    }

    private void restoreSavedCard() {
        ProfileCache memberInfo = presenter.getSessionManager();
        String ccNumber = memberInfo.getCardNo();
        String expiry = memberInfo.getCreditCard();
        // Both parts must be present, so a remembered number with no expiry is not restored. This
        // is the pair onUpdateSuccess writes: the number through setCardNo and the expiry through
        // setCreditCard.
        if (ccNumber != null && expiry != null) {
            etCreditCard.setText(ccNumber);
            etExpiry.setText(expiry);
            rememberCheckBox.setChecked(true);
        }
    }

    private void bindCardNumberInput() {
        // debounce emits on a background scheduler, so observeOn moves the check back to the main
        // thread before it touches the view. The check runs only after typing pauses for 750 ms.
        addDisposable(RxTextView.textChanges(etCreditCard)
                .debounce(750L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sequence -> onCardNumberChanged(sequence)));
    }

    private void onCardNumberChanged(CharSequence cardText) {
        String cardNumber = cardText.toString();
        int drawableId = 0;
        // Brands are tried in order: Visa, then Mastercard, then the 2323 prefix, which has no
        // length rule. The first match wins.
        if (cardNumber.matches(visaPattern)) {
            drawableId = R.drawable.ic_cc_visa;
            cardType = "Visa";
        } else if (cardNumber.matches(mastercardPattern)) {
            drawableId = R.drawable.ic_cc_master;
            cardType = "Mastercard";
        } else if (cardNumber.startsWith("2323")) {
            drawableId = R.drawable.ic_cc_gpn;
            cardType = "GPN";
        }
        // An unrecognised or empty number gives drawableId 0, which removes the end icon and makes
        // onBtnNext refuse.
        cardValid = drawableId != 0;
        etCreditCard.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
    }

    /**
     * The selected top-up, already stored in topUpManager by the interactor; its total includes
     * the card fee.
     */
    @Override
    public void showTopup(TopupData topupData) {
        dismissLoading();
        // With no top-up, the total stays at the base amount set in initViews.
        if (topupData != null) {
            tvTotalDue.setText(Utils.formatDecimalCurrency(topupData.getTotalAmount()));
        }
    }

    /**
     * The card was accepted for the stored top-up: the NicePay form is built from the top-up's
     * gateway reference, transaction id, total and callback page.
     */
    @Override
    public void onUpdateSuccess() {
        dismissLoading();
        ProfileCache memberInfo = presenter.getSessionManager();
        // The remembered card is saved or cleared only after the presenter accepts it.
        if (rememberCheckBox.isChecked()) {
            memberInfo.setCardNo(etCreditCard.getText().toString());
            memberInfo.setCreditCard(etExpiry.getText().toString());
        } else {
            memberInfo.clearCardNo();
            memberInfo.clearCreditCard();
        }

        TopupData topupData = topUpManager.getTopupData();
        StringBuilder sb = new StringBuilder();
        // Fourteen digits, from year down to second. The same value is both hashed and sent, so
        // the two cannot differ.
        String timeStamp = DateFormatUtils.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientKey = "YOUR_MERCHANT_ID";
        String token = "YOUR_MERCHANT_KEY";
        String merchantToken = "";
        try {
            // Merchant token is the hash of timestamp, merchant id, reference number, amount and merchant key
            String combined = timeStamp + clientKey
                    + topupData.getPaymentGatewayReferenceNumber()
                    + topupData.getTotalAmount() + token;
            merchantToken = Utils.hash256(combined);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // The body starts with '&'. The transaction id, holder name and callback URL pass through
        // encode; the other values are appended as they are.
        sb.append("&timeStamp=").append(timeStamp)
                .append("&tXid=").append(encode(topupData.getPaymentGatewayTransactionId()))
                .append("&merchantToken=").append(merchantToken)
                .append("&cardNo=").append(etCreditCard.getText().toString())
                .append("&cardExpYymm=").append(expiryYymm)
                .append("&cardCvv=").append(etCvv.getText().toString())
                .append("&cardHolderNm=").append(encode(presenter.getProfile().getMemberData().getMemberName()))
                .append("&callBackUrl=").append(encode(topupData.getCreditCardCallbackUrl()));
        CharSequence text = etCreditCard.getText();
        // Takes the last four characters; for example, 4111111111111111 gives 1111. Math.max keeps
        // a shorter text whole instead of using a negative start.
        CharSequence cardLast4 = text.subSequence(Math.max(0, text.length() - 4), text.length());
        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(TopUpNicePayActivity.newIntent(this, sb.toString(), cardType, cardLast4.toString()), 1);
    }

    private static String encode(String value) {
        try {
            // String.valueOf turns null into the text null instead of failing. UTF-8 is always
            // available in Java, so the catch branch is not expected to run.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    @Subscribe
    public void finishPayment(FinishPaymentEvent event) {
        // Closes this screen whenever EventBus delivers a FinishPaymentEvent to it.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 6 is TopUpNicePayActivity's failure, with the message under "text".
        if (requestCode == 1 && resultCode == 6 && data != null) {
            Utils.showAlert(this, getString(R.string.error), data.getStringExtra("text"));
        }
    }

    /**
     * Wired to btn_back by TopUpCreditCardActivity_ViewBinding.
     */
    @OnClick
    void onBtnBack() {
        onBackPressed();
    }

    @OnClick
    void onBtnNext() {
        // Needs at least 12 characters and a recognised brand; otherwise the tap does nothing and
        // shows no message.
        if (etCreditCard.length() < 12 || !cardValid) return;
        String expiry = etExpiry.getText().toString();
        // The expiry must be MM/YY, which is 5 characters; for example, 08/27 gives 27 then 08, so
        // 2708. Any other length is ignored and no loading is shown.
        if (expiry.length() == 5) {
            showLoading();
            expiryYymm = expiry.substring(3, 5) + expiry.substring(0, 2); // YYMM
            // onUpdateSuccess continues the flow once the presenter answers.
            presenter.updateProfile(etCreditCard.getText().toString(), expiryYymm);
        }
    }
}
