/*
 * Collects credit card details for a booking payment and hands them to a card payment screen.
 * initViews attaches BookingPresenter, reads the countdown end time from the intent, restores a
 * remembered card, then starts watching the card number field. Each debounced change picks a card
 * brand icon and, at 16 or more characters, calls submitBookingById; the presenter reports back
 * through onCardPaymentSubmitted, which fills the booking list and total. Next sends the number
 * and a YYMM expiry through submitBooking, and onPaymentSubmitted then saves or clears the
 * remembered card, builds a query string with a merchant token and starts NicePayActivity. When a
 * time was passed, a countdown posts FlagState and leaves once it runs out.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.BookingDetailAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.PaymentStatusView;
import com.lanbetec.blitzandapp1.event.FinishPaymentEvent;
import com.lanbetec.blitzandapp1.event.FlagState;
import com.lanbetec.blitzandapp1.model.BookingDetail;
import com.lanbetec.blitzandapp1.presenter.BookingPresenter;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.ExpiryDateTextWatcher;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.view.CountingTextView;
import com.google.android.material.checkbox.MaterialCheckBox;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import dagger.android.AndroidInjection;

public class CreditCardInfoActivity extends BasePresenterActivity<BookingPresenter> implements PaymentStatusView {

    /**
     * Rebuilt from bookingStore on every onCardPaymentSubmitted call, and null until the first
     * one.
     */
    private List<BookingDetail> bookingDetails;
    private BookingDetailAdapter bookingAdapter;

    @BindView(R.id.ct_timer)
    CountingTextView ctTimer;
    @BindView(R.id.tv_total_due)
    TextView tvTotalDue;
    @BindView(R.id.rv_booking_detail)
    RecyclerView rvBookingDetail;
    @BindView(R.id.et_credit_card)
    EditText etCreditCard;
    @BindView(R.id.iv_timer)
    ImageView ivTimer;
    @BindView(R.id.et_expiry_date)
    EditText etExpiry;
    @BindView(R.id.et_cvv_code)
    EditText etCvv;
    @BindView(R.id.checkbox)
    MaterialCheckBox rememberCheckBox;

    /**
     * -1 means no countdown end time was passed; the timer is then hidden and Next acts as Back.
     */
    private long bookingTime = -1;

    /**
     * A 4 followed by at least six digits, so seven digits at minimum, e.g. "4111111"; only digits
     * are allowed, so spaces or dashes make it fail.
     */
    String visaPattern = "^4[0-9]{6,}$";
    /**
     * A 5, then a digit 1 to 5, then five or more digits, e.g. "5212345".
     */
    String mastercardPattern = "^5[1-5][0-9]{5,}$";

    @Inject
    BookingPresenter presenter;
    @Inject
    BookingCache bookingStore;

    /**
     * cardValid is true only when the last debounced number matched a brand in
     * onCardNumberChanged. cardType is that brand and is passed to NicePayActivity; it keeps the
     * previous brand when nothing matches.
     */
    private boolean cardValid;
    private String cardType;
    /**
     * Expiry in YYMM form, assigned only in onBtnNext and read back in onPaymentSubmitted.
     */
    private String expiryYymm;

    private void updateTotalDue() {
        // Utils sums the details and formats the sum; call it only after bookingDetails has been
        // reloaded.
        tvTotalDue.setText(Utils.formatDecimalCurrency(Utils.calculateBookingDetail(bookingDetails)));
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing "time" extra leaves -1, which is the no-timer case.
            bookingTime = extras.getLong("time", -1L);
        }
    }

    private void bindCardNumberInput() {
        // RxTextView.textChanges also emits the current text on subscription, so a number filled
        // in by restoreSavedCard is checked once without any typing. debounce waits for 750 ms
        // without changes, and observeOn moves back to the main thread because debounce emits on a
        // computation scheduler.
        addDisposable(RxTextView.textChanges(etCreditCard)
                .debounce(750L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sequence -> onCardNumberChanged(sequence)));
    }

    private void setupTimerAndExpiry() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        if (bookingTime == -1) {
            ctTimer.setVisibility(View.GONE);
            ivTimer.setVisibility(View.GONE);
        } else {
            // The counter runs toward bookingTime. On expiry the callback posts FlagState, which
            // onCancelBookEvent handles by finishing, and then goes back.
            ctTimer.setEndTime(bookingTime);
            ctTimer.setCallBack(() -> {
                EventBus.getDefault().post(new FlagState());
                onBackPressed();
            });
        }
        // onBtnNext reads this field as five characters, with the month first and the year last.
        etExpiry.addTextChangedListener(new ExpiryDateTextWatcher(etExpiry));
    }

    /**
     * Stores the countdown end time under "time", the key readIntentExtras reads; pass -1 for no
     * countdown.
     */
    public static Intent newIntent(Context context, long time) {
        Intent intent = new Intent(context, CreditCardInfoActivity.class);
        intent.putExtra("time", time);
        return intent;
    }

    /**
     * Runs before bindCardNumberInput, so the restored number is the first value the watcher sees.
     * The fields are filled only when both a saved number and a saved expiry exist, and the
     * checkbox is ticked to match. submitBookingById is called in either case with the field's
     * current text.
     */
    private void restoreSavedCard() {
        showLoading();
        ProfileCache memberInfo = presenter.getSession();
        String ccNumber = memberInfo.getCardNo();
        String expiry = memberInfo.getCreditCard();
        if (ccNumber != null && expiry != null) {
            etCreditCard.setText(ccNumber);
            etExpiry.setText(expiry);
            rememberCheckBox.setChecked(true);
        }
        presenter.submitBookingById(etCreditCard.getText().toString());
    }

    private void onCardNumberChanged(CharSequence cardText) {
        String cardNumber = cardText.toString();
        // 0 means no brand, and passing it below also clears the right-hand icon.
        int drawableId = 0;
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
        cardValid = drawableId != 0;
        etCreditCard.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
        // At 16 characters or more, every debounced change sends another submitBookingById; typing
        // a 17th digit, for example, sends again.
        if (cardText.length() >= 16) {
            showLoading();
            presenter.submitBookingById(cardText.toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_card;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void onCardPaymentSubmitted() {
        dismissLoading();
        // The details are rebuilt from bookingStore and a new adapter is set each time, so
        // repeated replies replace the list rather than add to it.
        bookingDetails = Utils.loadBookingDetailData(bookingStore, true, true);
        updateTotalDue();
        bookingAdapter = new BookingDetailAdapter(bookingDetails);
        rvBookingDetail.setLayoutManager(new LinearLayoutManager(this));
        rvBookingDetail.setNestedScrollingEnabled(false);
        rvBookingDetail.setAdapter(bookingAdapter);
    }

    @Override
    public void initViews() {
        // The presenter attaches first because restoreSavedCard calls it. The intent is read
        // before setupTimerAndExpiry tests bookingTime.
        attachPresenter();
        readIntentExtras();
        setupTimerAndExpiry();
        restoreSavedCard();
        bindCardNumberInput();
    }

    @Override
    public void onSessionExpired() {
        dismissLoading();
        clearLoginState();
        // Request code 1 is also used for NicePayActivity, so onActivityResult receives both
        // results under the same code.
        startActivityForResult(LoginActivity.newIntent(this, true), 1);
    }

    /**
     * BookingPresenter reports the card results through onCardPaymentSubmitted and
     * onPaymentSubmitted; a pending or failed status only closes the loading dialog, the failure
     * with the generic error text.
     */
    @Override
    public void showPending() {
        dismissLoading();
    }

    @Override
    public void showFailed() {
        showError(getString(R.string.error), 0);
    }

    @Override
    protected BookingPresenter createPresenter() {
        return presenter;
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    @Subscribe
    public void finishPayment(FinishPaymentEvent event) {
        // FinishPaymentEvent closes this screen through the same back path as the back button.
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of code 6 carrying a "text" extra, the result DanaActivity.finishWithResult
        // sets, shows that text in an error alert; all other results are ignored.
        if (requestCode == 1 && resultCode == 6 && data != null) {
            Utils.showAlert(this, getString(R.string.error), data.getStringExtra("text"));
        }
    }

    /**
     * Wired to R.id.btn_back by CreditCardInfoActivity_ViewBinding, because the annotation names
     * no id.
     */
    @OnClick
    void onBtnBack() {
        onBackPressed();
    }

    @OnClick
    void onBtnNext() {
        // Without a countdown time, Next only goes back.
        if (bookingTime == -1) {
            onBtnBack();
            return;
        }
        // Requires at least 12 characters and a recognized brand; otherwise the tap does nothing
        // and shows no message.
        if (etCreditCard.length() < 12 || !cardValid) return;
        String expiry = etExpiry.getText().toString();
        if (expiry.length() == 5) {
            showLoading();
            // Swaps month and year: "08/27" gives "27" + "08" = "2708". The separator at index 2
            // is skipped.
            expiryYymm = expiry.substring(3, 5) + expiry.substring(0, 2); // YYMM
            presenter.submitBooking(etCreditCard.getText().toString(), expiryYymm);
        }
    }

    @Subscribe
    public void onCancelBookEvent(FlagState flagState) {
        // Finishes directly instead of going back; the countdown callback posts this same event
        // type.
        finish();
    }

    @Override
    protected void onPause() {
        // The null checks cover the field being cleared by the binder's unbind.
        if (ctTimer != null)
            ctTimer.stopCountdown();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ctTimer != null)
            ctTimer.restartCountdown();
    }

    @Override
    public void onPaymentSubmitted() {
        dismissLoading();
        ProfileCache memberInfo = presenter.getSession();
        // On each payment the checkbox decides whether the number and expiry text are kept in the
        // session profile or removed.
        if (rememberCheckBox.isChecked()) {
            memberInfo.setCardNo(etCreditCard.getText().toString());
            memberInfo.setCreditCard(etExpiry.getText().toString());
        } else {
            memberInfo.clearCardNo();
            memberInfo.clearCreditCard();
        }

        StringBuilder sb = new StringBuilder();
        // A 14-digit local timestamp; the same value goes into the token and into the timeStamp
        // parameter.
        String timeStamp = DateFormatUtils.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientKey = "YOUR_MERCHANT_ID";
        String token = "YOUR_MERCHANT_KEY";
        // Stays empty if hashing throws, and the request is still built with an empty
        // merchantToken.
        String merchantToken = "";
        try {
            // Merchant token is the hash of timestamp, merchant id, reference number, amount and merchant key
            String combined = timeStamp + clientKey
                    + bookingStore.getOrderData().getPayment_gateway_reference_number()
                    + bookingStore.getOrderData().getTotal_amount() + token;
            merchantToken = Utils.hash256(combined);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Each pair starts with "&", so the string begins with "&timeStamp=". Only the holder name
        // and the callback URL are URI-encoded; the other values go in as typed.
        sb.append("&timeStamp=").append(timeStamp)
                .append("&tXid=").append(bookingStore.getOrderData().getPayment_gateway_transaction_id())
                .append("&merchantToken=").append(merchantToken)
                .append("&cardNo=").append(etCreditCard.getText().toString())
                .append("&cardExpYymm=").append(expiryYymm)
                .append("&cardCvv=").append(etCvv.getText().toString())
                .append("&cardHolderNm=").append(Uri.encode(presenter.getProfile().getMemberData().getMemberName()))
                .append("&callBackUrl=").append(Uri.encode(bookingStore.getOrderData().getCredit_card_callback_url()));
        CharSequence text = etCreditCard.getText();
        // Takes the last four characters of the field, so "4111111111111111" gives "1111".
        // Math.max keeps a text shorter than four characters whole.
        CharSequence cardLast4 = text.subSequence(Math.max(0, text.length() - 4), text.length());
        // Uses the same request code 1 as the login screen, so onActivityResult handles both.
        startActivityForResult(NicePayActivity.createIntent(this, sb.toString(), cardType, cardLast4.toString()), 1);
    }
}
