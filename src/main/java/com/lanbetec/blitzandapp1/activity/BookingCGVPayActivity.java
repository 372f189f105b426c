/*
 * Runs the card payment step of a booking. initViews attaches the CardPaymentPresenter, reads the
 * countdown end time and preselects the member's own card, then shows that card, starts the timer
 * and asks the presenter to refresh the booking. When the refresh arrives, the detail list and
 * total due are drawn from the injected BookingCache. The pay button is enabled only while the PIN
 * passes Validators.isValidPassword, and pressing it submits the PIN with the selected card's
 * number. An expiring timer posts FlagState, which this screen also subscribes to in order to
 * finish.
 */
package com.lanbetec.blitzandapp1.activity;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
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
import com.lanbetec.blitzandapp1.contract.CGVPayView;
import com.lanbetec.blitzandapp1.dialog.CGVCardSelectorDialogFragment;
import com.lanbetec.blitzandapp1.event.FinishPaymentEvent;
import com.lanbetec.blitzandapp1.event.FlagState;
import com.lanbetec.blitzandapp1.model.BookingDetail;
import com.lanbetec.blitzandapp1.model.profile.CardData;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.presenter.CardPaymentPresenter;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.utils.Validators;
import com.lanbetec.blitzandapp1.view.CountingTextView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BookingCGVPayActivity
    extends BasePresenterActivity<CardPaymentPresenter>
    implements CGVCardSelectorDialogFragment.CardSelectorListener, CGVPayView {

  /**
   * Countdown end time from the "time" extra; it stays 0 when the extra is absent and is handed to
   * ctTimer unchanged.
   */
  private long endTime;
  @Inject CardPaymentPresenter presenter;
  @Inject BookingCache bookingModel;

  @BindView(R.id.iv_icon) ImageView ivIcon;
  @BindView(R.id.tv_card_code) TextView tvCardCode;
  @BindView(R.id.tv_balance) TextView tvBalance;
  @BindView(R.id.tv_total_due) TextView tvTotalDue;
  @BindView(R.id.tv_total_due_input) TextView tvTotalDueInput;
  @BindView(R.id.rv_booking_detail) RecyclerView rvBookingDetail;
  @BindView(R.id.et_pin) EditText etPin;
  @BindView(R.id.toggle_pin) ImageView togglePin;
  @BindView(R.id.tv_tnc) TextView tvTnc;
  @BindView(R.id.btn_next) TextView btnNext;
  @BindView(R.id.ct_timer) CountingTextView ctTimer;
  private List<BookingDetail> bookingDetails;
  private BookingDetailAdapter bookingAdapter;
  /**
   * Position in profile.getFilteredCardData(); onCardPaymentSuccess reads the card number back
   * through it, so it is always set together with selectedCard.
   */
  private int selectedCardIndex = 0;
  /**
   * True when the member grade code is "01"; it selects the member icon over the VIP one and is
   * the answer to isSelectable.
   */
  private boolean isMember = true;
  /**
   * The card on screen whose number onBtnNext submits, set in loadCardData or by the selector
   * dialog.
   */
  private CardData selectedCard;

  /**
   * Takes the total from the cached order rather than from the detail rows, and shows it plainly
   * formatted in one field and with currency in the other.
   */
  private void updateTotalDue() {
    long totalDue = bookingModel.getOrderData().getTotal_amount();
    tvTotalDueInput.setText(Utils.formatDecimal(totalDue));
    tvTotalDue.setText(Utils.formatDecimalCurrency(totalDue));
  }

  /**
   * The icon depends only on isMember, not on which card was chosen.
   */
  private void showCard(CardData selected) {
    selectedCard = selected;
    tvCardCode.setText(selectedCard.getMemberCardNo());
    tvBalance.setText(Utils.formatDecimalCurrency(selected.getAmount()));

    int drawable = R.drawable.ic_pay_cgv_member;
    if (!isMember) {
      drawable = R.drawable.ic_pay_cgv_vip;
    }

    ivIcon.setImageResource(drawable);
  }

  private void validatePin() {
    updatePayButton(Validators.isValidPassword(etPin.getText()));
  }

  /**
   * Must run after attachPresenter because it reads the profile through the presenter. Without a
   * profile the activity finishes, and initViews then stops at its isFinishing check. The loop
   * matches each filtered card against the member's own card number; the first match sets both the
   * card and its index, and with no match both keep their initial values.
   */
  private void loadCardData() {
    Bundle b = getIntent().getExtras();
    if (b != null) {
      endTime = b.getLong("time", endTime);
    }
    ProfileModel profile = presenter.getProfile();
    if (profile != null) {
      isMember = presenter.getProfile().getMemberData().getMemberGradeCode()
          .equals("01");
      // Preselect the card that matches the member's own card number
      for (CardData card : profile.getFilteredCardData()) {
        if (card.getMemberCardNo()
            .equals(profile.getMemberData().getMemberCardNo())) {
          selectedCard = card;
          selectedCardIndex = profile.getFilteredCardData().indexOf(card);
          break;
        }
      }
    } else {
      finish();
    }
  }

  /**
   * textChanges emits the current text on subscribe, so the button state is set at once and again
   * on every edit; the subscription is handed to addDisposable.
   */
  private void bindPinInput() {
    addDisposable(RxTextView.textChanges(etPin)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ignore -> validatePin()));
  }

  /**
   * Expects selectedCard to be set by loadCardData. On expiry the timer posts FlagState and goes
   * back.
   */
  private void initView() {
    StatusBarUtil.setTranslucentForImageView(this, 0, null);
    StatusBarUtil.setLightMode(this);
    tvTnc.setText(Utils.fromHtml(getResources().getString(R.string.pay_tnc)));

    ctTimer.setEndTime(endTime);
    ctTimer.setCallBack(() -> {
      EventBus.getDefault().post(new FlagState());
      onBackPressed();
    });
    showCard(selectedCard);
  }

  /**
   * Enabled state, text colour and background switch together: red when the PIN is valid, gray
   * otherwise.
   */
  private void updatePayButton(boolean bool) {
    int color = bool ? R.color.red_harley : R.color.dark_inactive;

    btnNext.setEnabled(bool);
    btnNext.setTextColor(getResources().getColor(color));
    btnNext.setBackgroundResource(bool ? R.drawable.btn_red :
        R.drawable.btn_gray);
  }

  /**
   * The loading indicator stays up until a callback here such as onBookingRefreshed or
   * showLoading2 dismisses it.
   */
  private void loadData() {
    showLoading();
    presenter.refreshBooking();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_booking_cgv_pay;
  }

  /**
   * The same filtered list that selectedCardIndex and onCardPaymentSuccess index into.
   */
  @Override
  public List<CardData> getCards() {
    return presenter.getProfile().getFilteredCardData();
  }

  @Override
  public void preCreate() {
    AndroidInjection.inject(this);
  }

  /**
   * The order matters: the presenter must be attached before loadCardData reads the profile, and
   * initView needs the endTime and selectedCard set by loadCardData.
   */
  @Override
  public void initViews() {

    attachPresenter();
    loadCardData();
    if (isFinishing()) return;
    initView();
    loadData();
    bindPinInput();
  }

  /**
   * Keeps the card and its index in step, as onCardPaymentSuccess relies on the index.
   */
  @Override
  public void onCardSelected(CardData card, int index) {
    showCard(card);
    selectedCardIndex = index;
  }

  /**
   * Clears the login state and opens LoginActivity for a result with request code 1.
   */
  @Override
  public void showLoading2() {
    dismissLoading();
    clearLoginState();
    startActivityForResult(LoginActivity.newIntent(this, true), 1);
  }

  @Override
  public int getSelectedIndex() {
    return selectedCardIndex;
  }

  @Override
  protected CardPaymentPresenter createPresenter() {
    return presenter;
  }

  /**
   * FinishPaymentEvent leaves through onBackPressed, whereas FlagState finishes the activity
   * directly.
   */
  @Subscribe
  public void finishPayment(FinishPaymentEvent event) {
    onBackPressed();
  }

  /**
   * Only members with grade "01" may pick a different card.
   */
  @Override
  public boolean isSelectable() {
    return isMember;
  }

  public void attachPresenter() {
    presenter.attachView(this);
  }

  /**
   * Returns the member's own card number from the profile, not the number of selectedCard.
   */
  @Override
  public String getSelectedCardId() {
    return presenter.getProfile().getMemberData().getMemberCardNo();
  }

  /**
   * Opens the completion screen with type 0 and the label "Star Pay", using the card found at
   * selectedCardIndex.
   */
  @Override
  public void onCardPaymentSuccess() {
    dismissLoading();
    startActivity(BookingCompleteActivity.newIntentWithPaymentInfo(this, 0,
        "Star Pay",
        presenter.getProfile().getFilteredCardData().get(selectedCardIndex)
            .getMemberCardNo(), false));
  }

  /**
   * Rebuilds the list and its adapter on every refresh; nested scrolling is turned off so the list
   * scrolls with its enclosing layout.
   */
  @Override
  public void onBookingRefreshed() {
    dismissLoading();

    bookingDetails = Utils.loadBookingDetailData(bookingModel, true, true);
    bookingAdapter = new BookingDetailAdapter(bookingDetails);
    rvBookingDetail.setLayoutManager(new LinearLayoutManager(this));
    rvBookingDetail.setNestedScrollingEnabled(false);
    rvBookingDetail.setAdapter(bookingAdapter);
    updateTotalDue();
  }

  /**
   * An error without a message shows the generic error text.
   */
  @Override
  public void showError() {
    showError(getString(R.string.error), 0);
  }

  /**
   * The dialog is tagged with its canonical class name.
   */
  @OnClick void onBankChange() {
    CGVCardSelectorDialogFragment
        .newInstance()
        .show(getSupportFragmentManager(),
            CGVCardSelectorDialogFragment.class
                .getCanonicalName());
  }

  @OnClick void onBtnBack() {
    onBackPressed();
  }

  /**
   * Reachable only while updatePayButton has enabled the button for a valid PIN.
   */
  @OnClick void onBtnNext() {
    showLoading();
    presenter.submitCardPayment(etPin.getText().toString(),
        selectedCard.getMemberCardNo());
  }

  @Subscribe
  public void onCancelBookEvent(FlagState flag) {
    finish();
  }

  /**
   * Pauses the countdown while the screen is hidden; the null checks cover the time after unbind
   * has cleared ctTimer.
   */
  @Override
  protected void onPause() {
    if (ctTimer != null) {
      ctTimer.pauseTimer();
    }
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (ctTimer != null) {
      ctTimer.resumeTimer();
    }
  }

  @OnClick void onTnc() {
    Utils.openWeb(this, "https://www.cinema.example/en/content/legal_term");
  }

  /**
   * Switches the PIN between masked and plain single-line text, and the eye icon follows the new
   * state.
   */
  @OnClick void onTogglePassword() {
    if (etPin.getTransformationMethod() instanceof PasswordTransformationMethod) {
      etPin.setTransformationMethod(new SingleLineTransformationMethod());
      togglePin.setImageResource(R.drawable.ic_pw_shown);
    } else {
      etPin.setTransformationMethod(new PasswordTransformationMethod());
      togglePin.setImageResource(R.drawable.ic_pw_hidden);
    }

  }
}
