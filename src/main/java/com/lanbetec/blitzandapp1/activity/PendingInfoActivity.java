/*
 * Shows the payment instructions for a pending booking. It reads a booking id from the launching
 * intent, asks the presenter for the booking detail, and fills the payment code, labels, an expiry
 * countdown and an expandable list of payment steps. Control runs from `preCreate` (injection) to
 * `initViews`, which attaches the view and, if an id is present, sets up the list and starts
 * loading. The presenter then calls `showBookingDetail` or `showBookData`, which picks an adapter
 * by payment method and hands a name to `loadPaymentSteps` to fill the shared `paymentSteps` list.
 * The countdown is paused in `onPause` and restarted in `onResume`; when it ends, the activity
 * posts `FlagState` and closes.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.PaymentStepAdapter;
import com.lanbetec.blitzandapp1.adapter.PaymentStepOtherAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.BookingView3;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookData;
import com.lanbetec.blitzandapp1.event.FlagState;
import com.lanbetec.blitzandapp1.model.PaymentMethod;
import com.lanbetec.blitzandapp1.model.PaymentStep;
import com.lanbetec.blitzandapp1.presenter.BookingDetailPresenter;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.LocaleHelper;
import com.lanbetec.blitzandapp1.view.CountingTextView;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.jaeger.library.StatusBarUtil;
import dagger.android.AndroidInjection;

public class PendingInfoActivity extends BasePresenterActivity<BookingDetailPresenter> implements BookingView3 {

  /**
   * Returned by `createPresenter` and used by `attachView`; it must be set by the time `initViews`
   * runs, or `attachView` fails with a NullPointerException.
   */
  BookingDetailPresenter presenter;

  @BindView(R.id.ct_timer)
  CountingTextView ctTimer;

  @BindView(R.id.tv_name)
  TextView tvName;

  @BindView(R.id.tv_virtual_account)
  TextView tvVirtualAccount;

  @BindView(R.id.tv_virtual_account_info)
  TextView tvVirtualAccountInfo;

  @BindView(R.id.tv_virtual_account_label)
  TextView tvVirtualAccountLabel;

  @BindView(R.id.tv_expire)
  TextView txExpire;

  @BindView(R.id.rv_payment_step)
  RecyclerView rvPaymentStep;

  /**
   * Taken from the `"id"` extra; while it is null, nothing is set up or loaded.
   */
  private String bookId;

  private PaymentStepAdapter paymentStepAdapter;

  /**
   * The list the current adapter was built on; `loadPaymentSteps` clears and refills this same
   * instance, so the adapter sees the new items once it is notified.
   */
  private List<MultiItemEntity> paymentSteps;

  private PaymentStepOtherAdapter paymentStepOtherAdapter;

  /**
   * Returns false when the intent has no extras or no `"id"` string, and `initViews` then leaves
   * the screen unloaded.
   */
  private boolean readBookIdExtra() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      this.bookId = extras.getString("id");
    }
    return this.bookId != null;
  }

  private void setupRecyclerView() {
    StatusBarUtil.setTranslucentForImageView(this, 0, null);
    StatusBarUtil.setLightMode(this);

    rvPaymentStep.setLayoutManager(new LinearLayoutManager(this));
    rvPaymentStep.setNestedScrollingEnabled(false);
  }

  /**
   * Maps the bank or payment-method name to a string-array resource of steps, and any unmatched
   * name falls back to `topup_others`; a null name makes the switch throw a NullPointerException.
   */
  private void loadPaymentSteps(String bank) {
    int stepsArrayId;
    switch (bank) {
      case "Bank Central Asia":
        stepsArrayId = R.array.topup_bca;
        break;
      case "Bank Mandiri":
        stepsArrayId = R.array.topup_mandiri;
        break;
      case "Bank Negara Indonesia 46":
        stepsArrayId = R.array.topup_bni;
        break;
      case "Bank Rakyat Indonesia":
        stepsArrayId = R.array.topup_bri;
        break;
      case "Bank Permata":
        stepsArrayId = R.array.topup_permata;
        break;
      case "Bank PT. BANK DANAMON INDONESIA, TBK":
        stepsArrayId = R.array.topup_danamon;
        break;
      case "Bank PT. BANK CIMB NIAGA, TBK.":
        stepsArrayId = R.array.topup_cimb_niaga;
        break;
      case "Bank KEB Hana Indonesia":
        stepsArrayId = R.array.topup_keb_hana;
        break;
      case "Bank International Indonesia Maybank":
        stepsArrayId = R.array.topup_maybank;
        break;
      case "ALFAMART":
        stepsArrayId = R.array.pay_alfamart;
        break;
      case "INDOMARET":
        stepsArrayId = R.array.pay_indomaret;
        break;
      default:
        stepsArrayId = R.array.topup_others;
        break;
    }
    paymentSteps.clear();
    String[] steps = getResources().getStringArray(stepsArrayId);
    PaymentMethod paymentMethod = null;
    // Entries with a ';' are steps of the preceding method header
    for (String step : steps) {
      // The limit of 2 keeps everything after the first `;` together. For example, `"1;Open menu;
      // then pay"` becomes `["1", "Open menu; then pay"]`, while `"ATM"` has no `;` and starts a
      // new header. Steps that appear before any header are dropped, because `paymentMethod` is
      // still null.
      String[] stepDetails = step.split(";", 2);
      if (stepDetails.length > 1) {
        if (paymentMethod != null) {
          paymentMethod.addSubItem(new PaymentStep(stepDetails[0], stepDetails[1]));
        }
      } else {
        paymentMethod = new PaymentMethod(stepDetails[0]);
        paymentSteps.add(paymentMethod);
      }
    }

    // For the two payment-code methods, the first header is expanded so its steps are visible at
    // once. This relies on `paymentStepOtherAdapter` having been set in `showBookingDetail` and on
    // the array starting with a header.
    if (bank.equals("ALFAMART") || bank.equals("INDOMARET")) {
      paymentStepOtherAdapter.expand(0);
      paymentStepOtherAdapter.notifyDataSetChanged();
    } else {
      // Notifies whichever adapter `showBookingDetail` attached; it is the adapter built on
      // `paymentSteps`.
      rvPaymentStep.getAdapter().notifyDataSetChanged();
    }
  }

  private void loadBookDetail() {
    showLoading();
    // `Integer.valueOf` throws a NumberFormatException if the id extra is not a decimal integer.
    presenter.loadBookingDetail(Integer.valueOf(this.bookId));
  }

  /**
   * Stores the id under the same `"id"` key that `readBookIdExtra` reads, so callers should start
   * this screen through this method.
   */
  public static Intent createIntent(Context context, String id) {
    Intent intent = new Intent(context, PendingInfoActivity.class);
    intent.putExtra("id", id);
    return intent;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_pending_info;
  }

  @Override
  public void preCreate() {
    AndroidInjection.inject(this);
  }

  @Override
  public void initViews() {
    // The view is attached before loading so the presenter has somewhere to deliver
    // `showBookingDetail`.
    attachView();

    if (readBookIdExtra()) {
      setupRecyclerView();
      loadBookDetail();
    }
  }

  @Override
  public void onDataEmpty() {
  }

  @Override
  protected BookingDetailPresenter createPresenter() {
    return presenter;
  }

  public void attachView() {
    presenter.setView(this);
  }

  @Override
  public void onBackPressed() {
    finish();
  }

  @OnClick
  void onBtnBack() {
    onBackPressed();
  }

  @OnClick
  void onCopy() {
    // If the clipboard service is unavailable, nothing is copied and no toast is shown.
    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip = ClipData.newPlainText("account", tvVirtualAccount.getText().toString());
    if (clipboard != null) {
      clipboard.setPrimaryClip(clip);
      Toast.makeText(this, "Text copied", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  protected void onPause() {
    // Null-checked because the binding's `unbind` sets `ctTimer` to null.
    if (ctTimer != null) {
      ctTimer.stopCountdown();
    }
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (ctTimer != null) {
      ctTimer.restartCountdown();
    }
  }

  @Override
  public void showBookingDetail(BookData book) {
    dismissLoading();
    // The expiry string must match `yyyy-MM-dd HH:mm:ss` in the app's locale; the result is
    // converted to epoch milliseconds for the countdown.
    long endTime = DateFormatUtils
            .parseDate(book.getExpired_date(), "yyyy-MM-dd HH:mm:ss", LocaleHelper.getLocale())
            .getTime();
    String typeString = book.getPayment_method();
    // Any payment method other than these three leaves the code and label texts as they are in the
    // layout.
    switch (typeString) {
      case "Bank Transfer":
        tvVirtualAccount.setText(book.getVirtual_account_bank_number());
        tvVirtualAccountInfo.setText(R.string.virtual_account_info);
        tvVirtualAccountLabel.setText(R.string.virtual_account_number);
        tvName.setText(getString(R.string.transfer_to_x, book.getVirtual_account_bank_name()));
        break;
      case "ALFAMART":
        tvVirtualAccount.setText(book.getAlfamart_payment_code());
        tvVirtualAccountInfo.setText(R.string.cstore_info);
        tvVirtualAccountLabel.setText(R.string.payment_code);
        tvName.setText(getString(R.string.transfer_to_cstore, book.getPayment_method()));
        break;
      case "INDOMARET":
        tvVirtualAccount.setText(book.getIndomaret_payment_code());
        tvVirtualAccountInfo.setText(R.string.cstore_info);
        tvVirtualAccountLabel.setText(R.string.payment_code);
        tvName.setText(getString(R.string.transfer_to_cstore, book.getPayment_method()));
        break;
    }
    ctTimer.setEndTime(endTime);
    // When the countdown reaches the end time, a `FlagState` event is posted and this screen
    // closes.
    ctTimer.setCallBack(() -> {
      EventBus.getDefault().post(new FlagState());
      finish();
    });
    // If the timer is not running after its end time is set, it is treated as expired: the expiry
    // text is shown and the timer is hidden.
    if (!ctTimer.isCountingDown()) {
      txExpire.setVisibility(View.VISIBLE);
      ctTimer.setVisibility(View.GONE);
    }
    // A fresh list is created on each call, and the adapter below is built on it, so
    // `loadPaymentSteps` must run after this assignment.
    paymentSteps = new ArrayList<>();

    String bankName;
    // Bank transfers choose their steps by bank name; every other method chooses by its own method
    // name, which `loadPaymentSteps` matches directly or sends to `topup_others`.
    if (book.getPayment_method()
            .equals("Bank Transfer")) {
      paymentStepAdapter = new PaymentStepAdapter(paymentSteps);
      rvPaymentStep.setAdapter(paymentStepAdapter);
      bankName = book.getVirtual_account_bank_name();
    } else {
      paymentStepOtherAdapter = new PaymentStepOtherAdapter(paymentSteps);
      rvPaymentStep.setAdapter(paymentStepOtherAdapter);
      bankName = book.getPayment_method();
    }
    loadPaymentSteps(bankName);
  }

  /**
   * Declared by the contract; the first-commit name of showBookingDetail.
   */
  @Override
  public void showBookData(BookData bookData) {
    showBookingDetail(bookData);
  }
}
