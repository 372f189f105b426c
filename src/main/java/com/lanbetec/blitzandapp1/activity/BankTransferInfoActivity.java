/*
 * Shows the bank transfer instructions for one bank. It also shows either the booking's cost
 * breakdown or, for a top-up, no totals section. initViews attaches the presenter and reads the
 * extras, and only when a bank came in does it set up the timer and step list and run
 * onBankSelected(bank). That call loads the bank's steps and icon and asks the presenter for
 * payWithPromo; the presenter answers through the no-argument onBankSelected(), which fills or
 * hides the totals. Next calls pay(), which ends in onBankPaid. A change of bank reuses the
 * presenter's bank list or loads it, then opens the selector dialog.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.BookingDetailAdapter;
import com.lanbetec.blitzandapp1.adapter.PaymentStepAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.BankView;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.presenter.BookingPaymentPresenter;
import com.lanbetec.blitzandapp1.data.network.response.booking.BankItem;
import com.lanbetec.blitzandapp1.dialog.BankSelectorDialogFragment;
import com.lanbetec.blitzandapp1.event.FinishPaymentEvent;
import com.lanbetec.blitzandapp1.event.FlagState;
import com.lanbetec.blitzandapp1.model.BookingDetail;
import com.lanbetec.blitzandapp1.model.PaymentMethod;
import com.lanbetec.blitzandapp1.model.PaymentStep;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.view.CountingTextView;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.jaeger.library.StatusBarUtil;

public class BankTransferInfoActivity extends BasePresenterActivity<BookingPaymentPresenter>
    implements BankSelectorDialogFragment.BankSelectorListener, BankView {

  private static final String KEY_PARCELABLE = "parcelable";
  private static final String KEY_TIME = "time";
  private static final String KEY_BOOLEAN = "boolean";

  /**
   * -1 means no time limit: initView then hides the countdown and its icon instead of starting it.
   */
  private long timeLimit = -1;
  /**
   * Stays true when the extra is absent, which is how createIntent (no flag) opens the screen.
   */
  private boolean showBookingDetail;
  private List<BankItem> bankItems;

  private List<BookingDetail> bookingDetails;
  private List<MultiItemEntity> steps;

  private BankItem bankItem;
  private PaymentStepAdapter paymentStepAdapter;
  private BookingDetailAdapter bookingDetailAdapter;

  @BindView(R.id.ct_timer)
  CountingTextView ctTimer;
  @BindView(R.id.tv_bank_name)
  TextView tvBankName;
  @BindView(R.id.iv_icon)
  ImageView ivIcon;
  @BindView(R.id.rv_payment_step)
  RecyclerView rvPaymentStep;
  @BindView(R.id.rv_booking_detail)
  RecyclerView rvBookingDetail;
  @BindView(R.id.iv_timer)
  ImageView ivTimer;
  @BindView(R.id.tv_total_due)
  TextView tvTotalDue;
  @BindView(R.id.tv_total_due_text)
  TextView tvTotalDueText;
  @BindView(R.id.tv_total_text)
  TextView tvTotalText;
  @BindView(R.id.total_divider)
  View totalDivider;

  BookingCache dataManager;

  BookingPaymentPresenter paymentPresenter;

  /**
   * Writes the formatted sum of bookingDetails, so bookingDetails must already be loaded.
   */
  private void updateTotalDue() {
    tvTotalDue.setText(Utils.formatDecimalCurrency(Utils.calculateBookingDetail(bookingDetails)));
  }

  /**
   * Returns false when no bank came in, and initViews then skips all view setup.
   */
  private boolean readIntentExtras() {
    Bundle args = getIntent().getExtras();

    if (args != null) {
      bankItem = args.getParcelable(KEY_PARCELABLE);
      timeLimit = args.getLong(KEY_TIME, timeLimit);
      // Defaults to true, so an intent built by createIntent shows the booking detail.
      showBookingDetail = args.getBoolean(KEY_BOOLEAN, true);
    }

    return bankItem != null;
  }

  private void initView() {
    StatusBarUtil.setTranslucentForImageView(this, 0, null);
    StatusBarUtil.setLightMode(this);

    // Only the -1 default (no KEY_TIME extra) hides the timer; any stored time value is passed to
    // the countdown as its end time.
    if (timeLimit == -1) {
      ctTimer.setVisibility(View.GONE);
      ivTimer.setVisibility(View.GONE);
    } else {
      ctTimer.setEndTime(timeLimit);
      // When time runs out, FlagState is posted and the screen backs out. This activity also
      // subscribes to FlagState, which calls onBackPressed again.
      ctTimer.setCallBack(() -> {
        EventBus.getDefault().post(new FlagState());
        onBackPressed();
      });
    }

    setupPaymentSteps();

    // Runs the same path as picking a bank in the dialog, so the first bank loads its steps and
    // starts payWithPromo.
    onBankSelected(bankItem);
  }

  private void setupPaymentSteps() {
    steps = new ArrayList<>();
    paymentStepAdapter = new PaymentStepAdapter(steps);

    rvPaymentStep.setLayoutManager(new LinearLayoutManager(this));
    rvPaymentStep.setNestedScrollingEnabled(false);
    rvPaymentStep.setAdapter(paymentStepAdapter);
  }

  /**
   * Omits KEY_BOOLEAN, so the screen opens with the booking detail shown.
   */
  public static Intent createIntent(Context context, BankItem bank, long time) {
    Intent intent = new Intent(context, BankTransferInfoActivity.class);
    intent.putExtra(KEY_TIME, time);
    intent.putExtra(KEY_PARCELABLE, bank);

    return intent;
  }

  /**
   * For a top-up, pass showDetail false: the totals section is hidden and isBooking() reports
   * false to the presenter.
   */
  public static Intent createIntentWithFlag(Context context, BankItem bank, long time, boolean showDetail) {
    Intent intent = new Intent(context, BankTransferInfoActivity.class);
    intent.putExtra(KEY_TIME, time);
    intent.putExtra(KEY_PARCELABLE, bank);
    intent.putExtra(KEY_BOOLEAN, showDetail);

    return intent;
  }

  // Entries with a ";" are steps of the preceding method, the others start a new method.
  private void loadPaymentSteps(int stringArray) {
    // Clearing first keeps the steps of a bank picked earlier from piling up.
    steps.clear();

    String[] data = getResources().getStringArray(stringArray);

    AbstractExpandableItem<PaymentStep> parent = null;

    for (String str : data) {
      // Limit 2 splits only at the first ";": "Open app;Tap A;B" gives title "Open app" and text
      // "Tap A;B".
      String[] split = str.split(";", 2);

      if (split.length > 1) {
        // A step entry before any method entry has no parent and is dropped.
        if (parent != null) {
          parent.addSubItem(new PaymentStep(split[0], split[1]));
        }
      } else {
        // An entry without ";" starts a new group. The raw List cast lets the parent go into the
        // MultiItemEntity list. Example: ["ATM", "1;Insert card", "2;Pick menu"] gives one group
        // holding two steps.
        parent = new PaymentMethod(split[0]);
        ((List) steps).add(parent);
      }
    }

    paymentStepAdapter.notifyDataSetChanged();
  }

  @OnClick(R.id.btn_back)
  void onBtnBack() {
    onBackPressed();
  }

  @OnClick(R.id.btn_next)
  void onBtnNext() {
    showLoading();
    paymentPresenter.pay();
  }

  @OnClick(R.id.btn_change)
  void onBankChange() {
    // The presenter's list is copied, so the activity never changes the presenter's own list.
    bankItems = paymentPresenter.getBanks();

    bankItems = bankItems == null ? new ArrayList<>() : new ArrayList<>(bankItems);

    // With banks at hand the selector opens at once; otherwise they are loaded and the presenter
    // answers with showBanks or showEmpty.
    if (bankItems.size() > 0) {
      BankSelectorDialogFragment fragment = BankSelectorDialogFragment.newInstance();
      fragment.showDialog(obtainFragmentManager(), BankSelectorDialogFragment.class.getCanonicalName());
    } else {
      showLoading();
      paymentPresenter.loadBanks();
    }
  }

  /**
   * Shared with the timer's expiry: either source leaves the screen.
   */
  @Subscribe
  public void onCancelBookEvent(FlagState event) {
    onBackPressed();
  }

  @Subscribe
  public void finishPayment(FinishPaymentEvent event) {
    onBackPressed();
  }

  /**
   * Called at start-up and by the selector dialog, always with a non-null item, since getName() is
   * read at once.
   */
  @Override
  public void onBankSelected(BankItem item) {
    bankItem = item;

    tvBankName.setText(bankItem.getName());

    int stepArrayId, iconResId;

    // The bank id picks a step array and an icon; unknown ids fall to the default.
    switch (bankItem.getId()) {
      case "CENA":
        stepArrayId = R.array.topup_bca;
        iconResId = R.drawable.ic_pay_bca;
        break;
      case "BMRI":
        stepArrayId = R.array.topup_mandiri;
        iconResId = R.drawable.ic_pay_mandiri;
        break;
      case "BBBA":
        stepArrayId = R.array.topup_permata;
        iconResId = R.drawable.ic_pay_transfer;
        break;
      case "BNIN":
        stepArrayId = R.array.topup_bni;
        iconResId = R.drawable.ic_pay_transfer;
        break;
      case "BRIN":
        stepArrayId = R.array.topup_bri;
        iconResId = R.drawable.ic_pay_transfer;
        break;
      case "BNIA":
        stepArrayId = R.array.topup_cimb_niaga;
        iconResId = R.drawable.ic_pay_transfer;
        break;
      case "IBBK":
        stepArrayId = R.array.topup_maybank;
        iconResId = R.drawable.ic_pay_transfer;
        break;
      case "HNBN":
        stepArrayId = R.array.topup_keb_hana;
        iconResId = R.drawable.ic_pay_transfer;
        break;
      case "BDIN":
        stepArrayId = R.array.topup_danamon;
        iconResId = R.drawable.ic_pay_transfer;
        break;
      default:
        stepArrayId = R.array.topup_others;
        iconResId = R.drawable.ic_pay_transfer;
    }

    loadPaymentSteps(stepArrayId);

    ivIcon.setImageResource(iconResId);

    // The presenter's reply arrives as onBankSelected() without arguments, which dismisses this
    // loading dialog.
    showLoading();
    paymentPresenter.payWithPromo(item.getId());
  }

  @Override
  public List<BankItem> getBanks() {
    return bankItems;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_bank_transfer_info;
  }

  @Override
  public void preCreate() {
    AndroidInjection.inject(this);
  }

  /**
   * The presenter must be attached before readIntentExtras leads to initView, because that path
   * calls payWithPromo.
   */
  @Override
  public void initViews() {
    attachPresenter();

    if (readIntentExtras()) {
      initView();
    }
  }

  @Override
  protected BookingPaymentPresenter createPresenter() {
    return paymentPresenter;
  }

  /**
   * Passes the chosen bank and the detail flag on to the next screen; this screen stays in the
   * back stack.
   */
  @Override
  public void onBankPaid() {
    dismissLoading();
    startActivity(BankTransferActivity.createIntent(this, bankItem, showBookingDetail));
  }

  public void attachPresenter() {
    paymentPresenter.attachView(this);
  }

  @Override
  public void showBanks(List<BankItem> banks) {
    dismissLoading();
    // With a null list the dialog is closed and no selector opens.
    if (banks != null) {
      bankItems = new ArrayList<>(banks);
      BankSelectorDialogFragment fragment = BankSelectorDialogFragment.newInstance();
      fragment.showDialog(obtainFragmentManager(), BankSelectorDialogFragment.class.getCanonicalName());
    }
  }

  @Override
  public void showLoading2() {
    // Clears the stored login and opens LoginActivity for result with request code 1.
    dismissLoading();
    clearLoginState();
    startActivityForResult(LoginActivity.newIntent(this, true), 1);
  }

  public boolean isBookingDetailShown() {
    return showBookingDetail;
  }

  /**
   * The booking detail is shown for a booking payment and hidden for a top-up, so the same flag
   * tells the presenter which payment this screen makes.
   */
  @Override
  public boolean isBooking() {
    return isBookingDetailShown();
  }

  @Override
  public boolean hasBanks() {
    // Null and empty both count as no banks.
    return bankItems != null && bankItems.size() > 0;
  }

  /**
   * No banks came back: the loading dialog is closed and no selector opens.
   */
  @Override
  public void showEmpty() {
    dismissLoading();
  }

  /**
   * The manager the bank selector dialog is shown with.
   */
  public FragmentManager obtainFragmentManager() {
    return getSupportFragmentManager();
  }

  /**
   * The presenter's answer to payWithPromo; it runs again after each bank change.
   */
  @Override
  public void onBankSelected() {
    dismissLoading();
    if (isBookingDetailShown()) {
      // A new adapter and layout manager are set each time this runs, replacing the previous ones.
      bookingDetails = Utils.loadBookingDetailData(dataManager, true, true);
      updateTotalDue();

      bookingDetailAdapter = new BookingDetailAdapter(bookingDetails);

      rvBookingDetail.setLayoutManager(new LinearLayoutManager(this));
      rvBookingDetail.setNestedScrollingEnabled(false);
      rvBookingDetail.setAdapter(bookingDetailAdapter);
    } else {
      // For a top-up the amount comes from the presenter's payment data, and the totals views are
      // hidden.
      tvTotalDue.setText(Utils.formatDecimalCurrency(paymentPresenter.getPaymentData().getTotalAmount()));
      tvTotalDue.setVisibility(View.GONE);
      tvTotalDueText.setVisibility(View.GONE);
      tvTotalText.setVisibility(View.GONE);
      rvBookingDetail.setVisibility(View.GONE);
      totalDivider.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onPause() {
    // The null check covers views cleared by unbinding; the countdown stops in the background and
    // restarts in onResume.
    if (ctTimer != null) ctTimer.stopCountdown();
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (ctTimer != null) ctTimer.restartCountdown();
  }
}
