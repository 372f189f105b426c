/*
 * Shows how to pay a booking with the payment option passed in the intent. The screen has a
 * payment code with a copy button, a countdown to the booking's expiry, and step-by-step
 * instructions loaded from a string array resource into an expandable list. Booking data comes
 * from BookingPresenter4.getBookData(), and the option's id selects the instruction array and, for
 * two ids, the payment code. When the timer ends the screen posts FlagState, and leaving by back
 * posts FinishPaymentEvent, so screens listening for these events can close too.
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
import com.lanbetec.blitzandapp1.adapter.PaymentStepOtherAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.presenter.BookingPresenter4;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookData;
import com.lanbetec.blitzandapp1.data.network.response.booking.OtherPaymentItem;
import com.lanbetec.blitzandapp1.event.FlagState;
import com.lanbetec.blitzandapp1.event.FinishPaymentEvent;
import com.lanbetec.blitzandapp1.model.PaymentMethod;
import com.lanbetec.blitzandapp1.model.PaymentStep;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.LocaleHelper;
import com.lanbetec.blitzandapp1.view.CountingTextView;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class CSStoreActivity extends BasePresenterActivity<BookingPresenter4>
        implements BaseView {

    public static Intent createIntent(Context context, OtherPaymentItem paymentItem) {
        Intent intent = new Intent(context, CSStoreActivity.class);
        // Stored under "parcelable", the key readPaymentItem reads it back from.
        intent.putExtra("parcelable", paymentItem);
        return intent;
    }

    BookingPresenter4 paymentPresenter;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ct_timer)
    CountingTextView ctTimer;
    @BindView(R.id.tv_payment_code)
    TextView tvPaymentCode;
    @BindView(R.id.tv_payment_cstore)
    TextView tvPaymentStore;
    @BindView(R.id.rv_payment_step)
    RecyclerView rvPaymentStep;

    private OtherPaymentItem paymentItem;
    /**
     * Flat list of PaymentMethod headers holding their PaymentStep children, shared with
     * stepAdapter.
     */
    private List<MultiItemEntity> items;
    private PaymentStepOtherAdapter stepAdapter;

    @OnClick
    void onBtnBack() {
        onBackPressed();
    }

    @OnClick
    void onCopy() {
        ClipboardManager m = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies whatever the code view shows; loadPaymentSteps sets it only for ids "3" and "4".
        ClipData clipData = ClipData.newPlainText("account", tvPaymentCode.getText().toString());
        // If getSystemService returns null, nothing is copied and no toast appears.
        if (m != null) {
            m.setPrimaryClip(clipData);

            Toast toast = Toast.makeText(this, "Text copied", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    private boolean readPaymentItem() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            paymentItem = extras.getParcelable("parcelable");
        }

        // False when the intent has no extras or no item under the key, which makes initViews skip
        // all setup.
        return paymentItem != null;
    }

    private void setupView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        // The expiry string is parsed with pattern yyyy-MM-dd HH:mm:ss in the app's locale and
        // turned into epoch milliseconds for the timer.
        long expiredDate = DateFormatUtils.parseDate(paymentPresenter.getBookData().getExpired_date(),
                "yyyy-MM-dd HH:mm:ss", LocaleHelper.getLocale()).getTime();

        ctTimer.setEndTime(expiredDate);
        // On expiry, posts FlagState and finishes directly, without the FinishPaymentEvent that
        // the back button posts.
        ctTimer.setCallBack(() -> {
            EventBus.getDefault().post(new FlagState());
            finish();
        });

        tvName.setText(getString(R.string.transfer_to_cstore, paymentItem.getName()));

        items = new ArrayList<>();
        stepAdapter = new PaymentStepOtherAdapter(items);
        rvPaymentStep.setLayoutManager(new LinearLayoutManager(this));
        rvPaymentStep.setNestedScrollingEnabled(false);
        rvPaymentStep.setAdapter(stepAdapter);
    }

    private void loadPaymentSteps() {
        BookData bookData = paymentPresenter.getBookData();

        int arrayId;
        // Ids "1" to "6" each pick their own instruction array, with "3" and "4" also filling the
        // payment code from their own BookData field; any other id falls back to topup_others.
        switch (paymentItem.getId()) {
            case "1" : arrayId = R.array.pay_gopay; break;
            case "2" : arrayId = R.array.pay_cashbac; break;
            case "3" : arrayId = R.array.pay_alfamart;
                tvPaymentCode.setText(bookData.getAlfamart_payment_code());
                break;
            case "4" : arrayId = R.array.pay_indomaret;
                tvPaymentCode.setText(bookData.getIndomaret_payment_code());
                break;
            case "5" : arrayId = R.array.pay_dana; break;
            case "6" : arrayId = R.array.pay_kredivo; break;
            default: arrayId = R.array.topup_others;
        }

        items.clear();

        String[] steps = getResources().getStringArray(arrayId);

        // Entries with a ';' are steps of the preceding payment method header
        PaymentMethod item = null;
        for (String step : steps) {
            // Limit 2 keeps later ';' inside the step text, so "2;Pay; keep receipt" gives ("2",
            // "Pay; keep receipt"). Steps before the first header are dropped because item is
            // still null.
            String[] values = step.split(";", 2);
            if (values.length > 1) {
                if (item != null) {
                    item.addSubItem(new PaymentStep(values[0], values[1]));
                }
            } else {
                item = new PaymentMethod(values[0]);
                items.add(item);
            }
        }

        // Expands the first header so its steps are visible as soon as the screen opens.
        stepAdapter.expand(0);
        stepAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cs_store;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        attachPresenter();

        // Without a payment item, the timer and the step list are never set up.
        if (readPaymentItem()) {
            setupView();
            loadPaymentSteps();
        }
    }

    @Override
    protected BookingPresenter4 createPresenter() {
        return this.paymentPresenter;
    }

    public void attachPresenter() {
        paymentPresenter.attachView(this);
    }

    @Override
    protected void onPause() {
        // The countdown pauses while the screen is hidden and restarts on resume; the null check
        // covers the time after unbind clears ctTimer.
        if (this.ctTimer != null) {
            this.ctTimer.stopCountdown();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.ctTimer != null) {
            this.ctTimer.restartCountdown();
        }
    }

    @Override
    public void onBackPressed() {
        // FinishPaymentEvent lets subscribers such as BookingVoucherActivity.finishPayment close
        // too, so back leaves the payment flow rather than one screen.
        EventBus.getDefault().post(new FinishPaymentEvent());
        finish();
    }
}
