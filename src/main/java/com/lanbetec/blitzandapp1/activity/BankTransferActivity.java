/*
 * Shows bank transfer instructions for either a booking or a top-up payment. initViews attaches
 * the injected presenter and reads the bank item and booking flag from the intent; without a bank
 * item nothing else is set up. Otherwise setupViews takes the expiry time and virtual account
 * number from the presenter's booking or top-up data and starts a countdown that posts FlagState
 * and closes the screen when it ends. populatePaymentSteps turns a per-bank string array into
 * expandable groups of steps. Leaving by back posts BackFromPaymentEvent, and the countdown is
 * stopped on pause and restarted on resume.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.PaymentStepAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.data.network.response.booking.BankItem;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookData;
import com.lanbetec.blitzandapp1.data.network.response.topup.TopupData;
import com.lanbetec.blitzandapp1.event.BackFromPaymentEvent;
import com.lanbetec.blitzandapp1.event.FlagState;
import com.lanbetec.blitzandapp1.presenter.BookingSummaryPresenter;
import com.lanbetec.blitzandapp1.model.PaymentMethod;
import com.lanbetec.blitzandapp1.model.PaymentStep;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.LocaleHelper;
import com.lanbetec.blitzandapp1.view.CountingTextView;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import com.jaeger.library.StatusBarUtil;

public class BankTransferActivity extends BasePresenterActivity<BookingSummaryPresenter> implements BaseView {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ct_timer)
    CountingTextView ctTimer;
    @BindView(R.id.tv_virtual_account)
    TextView tvVirtualAccount;
    @BindView(R.id.rv_payment_step)
    RecyclerView rvPaymentStep;

    /**
     * Top-level PaymentMethod groups; each holds its PaymentStep children as sub items.
     */
    private List<MultiItemEntity> paymentSteps;
    private PaymentStepAdapter paymentStepAdapter;

    /**
     * When there are no extras at all it keeps false, but then bankItem is also null and
     * setupViews never runs.
     */
    private boolean isBooking;

    private BankItem bankItem;

    @Inject
    BookingSummaryPresenter presenter;

    private boolean readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // These keys must match the ones written by createIntent.
            bankItem = bundle.getParcelable("parcelable");
            isBooking = bundle.getBoolean("boolean", true);
        }

        // A false result makes initViews skip both setupViews and populatePaymentSteps, leaving
        // the screen empty.
        return !(bankItem == null);
    }

    private void setupViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        long time;
        // Both branches parse the expiry with the same pattern in the app locale and take its
        // epoch milliseconds for the timer.
        if (isBooking) {
            BookData data = presenter.getBookData();
            time = DateFormatUtils.parseDate(data.getExpired_date(), "yyyy-MM-dd HH:mm:ss", LocaleHelper.getLocale()).getTime();
            tvVirtualAccount.setText(data.getVirtual_account_bank_number());
        } else {
            TopupData data = presenter.getTopupData();
            time = DateFormatUtils.parseDate(data.getExpiredDate(), "yyyy-MM-dd HH:mm:ss", LocaleHelper.getLocale()).getTime();
            tvVirtualAccount.setText(data.getVirtualAccountBankNumber());
        }


        // Receives the parsed expiry as epoch milliseconds.
        ctTimer.setEndTime(time);
        // When the countdown ends, a FlagState event is handed to EventBus.getDefault().post and the screen closes.
        ctTimer.setCallBack(() -> {
            FlagState event = new FlagState();
            EventBus.getDefault().post(event);
            finish();
        });


        // transfer_to_x is a format string whose placeholder receives the bank name.
        tvName.setText(getString(R.string.transfer_to_x, bankItem.getName()));


        paymentSteps = new ArrayList<>();
        // The adapter holds this same list, so populatePaymentSteps fills it in place and only has
        // to notify.
        paymentStepAdapter = new PaymentStepAdapter(paymentSteps);
        rvPaymentStep.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list scrolls together with its parent container.
        rvPaymentStep.setNestedScrollingEnabled(false);
        rvPaymentStep.setAdapter(paymentStepAdapter);
    }

    private void populatePaymentSteps() {
        // Ids not matched below fall back to the topup_others instructions.
        String specId = bankItem.getId();
        int resId;

        switch (specId) {
            case "CENA":
                // BCA
                resId = R.array.topup_bca;
                break;
            case "BMRI":
                // MANDIRI
                resId = R.array.topup_mandiri;
                break;
            case "BNIN":
                // BNI
                resId = R.array.topup_bni;
                break;
            case "BRIN":
                // BRI
                resId = R.array.topup_bri;
                break;
            case "BBBA":
                // PERMATA
                resId = R.array.topup_permata;
                break;
            case "BDIN":
                // DANAMON
                resId = R.array.topup_danamon;
                break;
            case "BNIA":
                // CIMB NIAGA
                resId = R.array.topup_cimb_niaga;
                break;
            case "HNBN":
                // KEB HANA
                resId = R.array.topup_keb_hana;
                break;
            case "IBBK":
                // MAYBANK
                resId = R.array.topup_maybank;
                break;
            default:
                resId = R.array.topup_others;
        }

        // Cleared first so a repeated call does not append a second copy of the steps.
        paymentSteps.clear();
        String arr[] = getResources().getStringArray(resId);

        AbstractExpandableItem item = null;
        String[] items;
        for (String s : arr) {
            // Limit 2 splits at the first semicolon only, so "1;Open app;now" gives "1" and "Open
            // app;now".
            items = s.split(";", 2);

            if (items.length > 1) {
                //This is a sub item
                if (item != null) {
                    PaymentStep step = new PaymentStep(items[0], items[1]);
                    item.addSubItem(step);
                }
            } else {
                // A line with no semicolon starts a new group, and later step lines attach to it.
                // Example: "ATM", "1;Insert card", "Mobile", "1;Log in" gives two groups with one
                // step each.
                PaymentMethod method = new PaymentMethod(items[0]);
                item = method;
                paymentSteps.add(method);
            }
        }

        // Full refresh because the whole list was rebuilt.
        paymentStepAdapter.notifyDataSetChanged();
    }

    /**
     * Extras are read back by readIntentExtras; isBooking selects booking rather than top-up data.
     */
    public static Intent createIntent(Context context, BankItem bankItem, boolean isBooking) {
        Intent intent = new Intent(context, BankTransferActivity.class);
        intent.putExtra("parcelable", bankItem);
        intent.putExtra("boolean", isBooking);

        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_transfer;
    }

    @Override
    public void preCreate() {
        // Fills the injected presenter that attachPresenter and createPresenter rely on.
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        // Attached even when the extras are missing and the screen stays empty.
        attachPresenter();
        if (readIntentExtras()) {
            setupViews();
            populatePaymentSteps();
        }
    }

    /* End of Base Activtiy */


    /* Presenter */
    @Override
    protected BookingSummaryPresenter createPresenter() {
        // Returns the injected instance rather than building one, so the base class and this
        // activity share it.
        return presenter;
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }
    /* End of Presenter */

    @Override
    public void onBackPressed() {
        // The back button also goes through here, so both paths hand BackFromPaymentEvent to
        // EventBus.getDefault().post before finishing.
        BackFromPaymentEvent event = new BackFromPaymentEvent();
        EventBus.getDefault().post(event);
        finish();
    }

    @OnClick(R.id.btn_back)
    void onBtnBack() {
        onBackPressed();
    }

    @OnClick(R.id.btn_copy)
    void onCopy() {
        // Gets a handle to the clipboard service.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// Creates a new text clip to put on the clipboard
        ClipData clip = ClipData.newPlainText("account", tvVirtualAccount.getText().toString());
// Set the clipboard's primary clip.
        if (clipboard != null) {
            // The toast appears only when the clipboard service was available and the clip was
            // set; the copied text is whatever the account view shows.
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Text copied", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        // ctTimer can be null once the binding has been cleared.
        if (ctTimer != null) {
            // The countdown is stopped here and restarted in onResume, so it runs only while the
            // screen is in the foreground.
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
}
