/*
 * Shows how to pay for a booking with one chosen alternative payment option: its name, its icon,
 * an expandable step list built from string arrays, a countdown, and the booking lines with their
 * total. initViews reads the option from the launch extras, builds the step list and runs
 * onPaymentSelected, which asks the presenter for that option's detail. The PaymentMethodView
 * callbacks then fill the booking detail or act on a created payment. The change button lets the
 * user pick another option through the selector dialog, whose Callback is onPaymentSelected.
 * Activities started with request code 1 report errors back through onActivityResult.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.BookingDetailAdapter;
import com.lanbetec.blitzandapp1.adapter.PaymentStepOtherAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.PaymentMethodView;
import com.lanbetec.blitzandapp1.data.network.response.booking.OtherPaymentItem;
import com.lanbetec.blitzandapp1.dialog.OtherPaymentSelectorDialogFragment;
import com.lanbetec.blitzandapp1.event.FinishPaymentEvent;
import com.lanbetec.blitzandapp1.event.FlagState;
import com.lanbetec.blitzandapp1.model.BookingDetail;
import com.lanbetec.blitzandapp1.model.PaymentMethod;
import com.lanbetec.blitzandapp1.model.PaymentStep;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.presenter.PaymentPresenter;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.view.CountingTextView;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.jaeger.library.StatusBarUtil;
import dagger.android.AndroidInjection;

public class OtherPaymentInfoActivity extends BasePresenterActivity<PaymentPresenter>
        implements OtherPaymentSelectorDialogFragment.Callback, PaymentMethodView {
    private static final String KEY_TIME = "time";
    private static final String KEY_DATA = "parcelable";
    /**
     * Read from the "boolean" extra, which createIntent never puts, so it is true for activities
     * started through createIntent.
     */
    private boolean bookingDetailEnabled;
    @Inject
    PaymentPresenter presenter;
    @Inject
    BookingCache bookingRepository;
    private BookingDetailAdapter bookingDetailAdapter;
    private PaymentStepOtherAdapter paymentStepAdapter;
    private OtherPaymentItem selectedPayment;
    /**
     * -1 means no countdown, and initTimerAndData then hides the timer views.
     */
    private long timerEndTime = -1;
    private List<BookingDetail> bookingDetails;
    private List<MultiItemEntity> paymentSteps;
    private List<OtherPaymentItem> otherPaymentItems;
    @BindView(R.id.tv_other_payment_name)
    TextView tvOtherPaymentName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ct_timer)
    CountingTextView ctTimer;
    @BindView(R.id.tv_total_due)
    TextView tvTotalDue;
    @BindView(R.id.rv_payment_step)
    RecyclerView rvPaymentStep;
    @BindView(R.id.total_divider)
    View totalDivider;
    @BindView(R.id.tv_total_text)
    TextView tvTotalText;
    @BindView(R.id.rv_booking_detail)
    RecyclerView rvBookingDetail;
    @BindView(R.id.iv_timer)
    ImageView ivTimer;
    @BindView(R.id.tv_total_due_text)
    TextView tvTotalDueText;

    /**
     * Only called after onPaymentMethodSelected has loaded bookingDetails; the amount shown is
     * their computed total, formatted as currency.
     */
    private void updateTotalDue() {
        tvTotalDue.setText(Utils.formatDecimalCurrency(Utils.calculateBookingDetail(bookingDetails)));
    }

    private boolean loadIntentExtras() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            selectedPayment = bundle.getParcelable(KEY_DATA);
            timerEndTime = bundle.getLong(KEY_TIME, timerEndTime);
            bookingDetailEnabled = bundle.getBoolean("boolean", true);
        }

        // When the extras are missing or hold no payment item, this returns false and initViews
        // skips all setup, leaving the screen unfilled.
        return selectedPayment != null;
    }

    private void initTimerAndData() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        if (timerEndTime == -1) {
            ctTimer.setVisibility(View.GONE);
            ivTimer.setVisibility(View.GONE);
        } else {
            ctTimer.setEndTime(timerEndTime);
            // When the countdown runs out the booking is cancelled
            ctTimer.setCallBack(() -> {
                // FlagState is also handled by onCancelBookEvent below, which leaves this screen
                // as well.
                EventBus.getDefault().post(new FlagState());
                onBackPressed();
            });
        }

        // The step list and its adapter must exist before onPaymentSelected, because
        // loadPaymentSteps clears and fills paymentSteps and expands through paymentStepAdapter.
        setupPaymentStepList();
        onPaymentSelected(selectedPayment);
    }

    private void setupPaymentStepList() {
        paymentSteps = new ArrayList<>();
        paymentStepAdapter = new PaymentStepOtherAdapter(paymentSteps);
        rvPaymentStep.setLayoutManager(new LinearLayoutManager(this));
        rvPaymentStep.setNestedScrollingEnabled(false);
        rvPaymentStep.setAdapter(paymentStepAdapter);
    }

    /**
     * Builds the launch intent; the keys match those read by loadIntentExtras, and passing -1 as
     * endTime hides the countdown.
     */
    public static Intent createIntent(Context context, OtherPaymentItem other, long endTime) {
        Intent intent = new Intent(context, OtherPaymentInfoActivity.class);
        intent.putExtra(KEY_TIME, endTime);
        intent.putExtra(KEY_DATA, other);
        return intent;
    }

    // Entries are either a method title or "title;description" for a step of the preceding method
    private void loadPaymentSteps(int id) {
        paymentSteps.clear();
        String[] paymentStepRaw = getResources().getStringArray(id);
        PaymentMethod paymentMethod = null;
        for (String step : paymentStepRaw) {
            // Limit 2 keeps any further semicolons in the description: "Pay;Enter code;then
            // confirm" gives title "Pay" and description "Enter code;then confirm".
            String[] tmp = step.split(";", 2);
            if (tmp.length > 1) {
                // A step line that comes before any title line has no method to join and is
                // dropped.
                if (paymentMethod != null) {
                    paymentMethod.addSubItem(new PaymentStep(tmp[0], tmp[1]));
                }
            } else {
                // Example: the entries "Via app", "Open;Open the app", "Pay;Confirm" give one
                // method holding two steps.
                paymentMethod = new PaymentMethod(tmp[0]);
                paymentSteps.add(paymentMethod);
            }
        }
        // Opens the first method so its steps show without a tap.
        paymentStepAdapter.expand(0);
        paymentStepAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPaymentSelected(OtherPaymentItem payment) {
        selectedPayment = payment;
        tvOtherPaymentName.setText(payment.getName());

        int resId, stepRes;
        // Ids outside "1" to "6" fall to the default icon and the topup_others steps.
        switch (payment.getId()) {
            case "1": //Gopay
                resId = R.drawable.ic_pay_gopay2;
                stepRes = R.array.pay_gopay;
                break;
            case "2": //Cashbac
                resId = R.drawable.ic_pay_cashbac;
                stepRes = R.array.pay_cashbac;
                break;
            case "3": //Alfamart
                resId = R.drawable.ic_pay_alfamart;
                stepRes = R.array.pay_alfamart;
                break;
            case "4":
                resId = R.drawable.ic_pay_indomaret;
                stepRes = R.array.pay_indomaret;
                break;
            case "5": //Dana
                resId = R.drawable.ic_pay_dana;
                stepRes = R.array.pay_dana;
                break;
            case "6":
                resId = R.drawable.ic_pay_kredivo;
                stepRes = R.array.pay_kredivo;
                break;
            default:
                resId = R.drawable.ic_pay_transfer;
                stepRes = R.array.topup_others;
                break;
        }
        loadPaymentSteps(stepRes);
        ivIcon.setImageResource(resId);

        // The loading indicator stays up until a presenter callback such as
        // onPaymentMethodSelected dismisses it.
        showLoading();
        presenter.loadPaymentDetail(payment.getId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_payment_info;
    }

    @Override
    public void preCreate() {
        // Fills presenter and bookingRepository; createPresenter and attachPresenter both read the
        // injected presenter.
        AndroidInjection.inject(this);
    }

    @Override
    public void onPaymentMethodSelected() {
        dismissLoading();

        // With the flag off, the booking list and total are never filled and isReady reports
        // false.
        if (isBookingDetailEnabled()) {
            bookingDetails = Utils.loadBookingDetailData(bookingRepository, true, true);
            updateTotalDue();
            bookingDetailAdapter = new BookingDetailAdapter(bookingDetails);
            rvBookingDetail.setLayoutManager(new LinearLayoutManager(this));
            rvBookingDetail.setNestedScrollingEnabled(false);
            rvBookingDetail.setAdapter(bookingDetailAdapter);
        }
    }

    @Override
    public void initViews() {
        // The presenter is attached before onPaymentSelected can request the payment detail
        // through it.
        attachPresenter();
        if (loadIntentExtras()) {
            initTimerAndData();
        }
    }

    @Override
    public List<OtherPaymentItem> getPaymentItems() {
        return otherPaymentItems;
    }

    @Override
    public void onTokenExpired() {
        dismissLoading();
        clearLoginState();
        // Request code 1 sends the login result through onActivityResult, where only result code 6
        // has an effect.
        startActivityForResult(LoginActivity.createIntent(this, true), 1);
    }

    @Override
    public void onPaymentCreated(String deeplink, boolean url, String applicationName) {
        dismissLoading();
        // A url result is opened with ACTION_VIEW; when no installed app handles the link,
        // startActivity throws and the catch shows an alert asking the user to install the named
        // application.
        if (url) {
            Intent openGopay = new Intent(Intent.ACTION_VIEW);
            openGopay.setData(Uri.parse(deeplink));

            try {
                startActivity(openGopay);
            } catch (Exception e) {
                Utils.showAlert(this, getString(R.string.error),
                        "Failed to open " + applicationName + " Application, please install " + applicationName + " first");
            }
        } else {
            Intent intent = null;
            // Two names open an in-app screen for a result, the two store names open the store
            // screen without a result and return early, and any other name starts nothing beyond
            // dismissing the loading.
            if (applicationName.equals("Dana")) {
                intent = DanaActivity.createIntent(this, deeplink);
            } else if (applicationName.equals("Kredivo")) {
                intent = BaseWebViewActivity.createIntent(this, deeplink,
                        "orders/kredivo/callback/", 8);
            } else if (applicationName.equals("Alfamart") ||
                    applicationName.equals("Indomaret")) {
                startActivity(CSStoreActivity.createIntent(this, selectedPayment));
                return;
            }
            // intent stays null for names that match no branch.
            if (intent != null) {
                startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    protected PaymentPresenter createPresenter() {
        return presenter;
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    @Subscribe
    public void finishPayment(FinishPaymentEvent event) {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 6 with a "text" extra shows that text as an error; any other result is
        // ignored here.
        if (requestCode == 1) {
            if (resultCode == 6) {
                if (data != null) {
                    Utils.showAlert(this, getString(R.string.error), data.getStringExtra("text"));
                }
            }
        }
    }

    @OnClick(R.id.btn_back)
    void onBtnBack() {
        onBackPressed();
    }

    @OnClick(R.id.btn_next)
    void onBtnNext() {
        showLoading();
        // Loading stays up until onPaymentCreated or another presenter callback dismisses it.
        presenter.createPayment(selectedPayment.getId());
    }

    @Subscribe
    public void onCancelBookEvent(FlagState event) {
        onBackPressed();
    }

    @OnClick(R.id.btn_change)
    void onOtherPaymentChange() {
        // The presenter's cached list is copied, so a null or empty cache falls back to a fresh
        // load whose result reaches showOtherPayments.
        List<OtherPaymentItem> items = presenter.getOtherPayments();
        otherPaymentItems = new ArrayList<>();
        if (items != null) {
            otherPaymentItems.addAll(items);
        }

        // The selector dialog is shown only once otherPaymentItems holds items; getPaymentItems
        // returns this list.
        if (otherPaymentItems.size() > 0) {
            OtherPaymentSelectorDialogFragment.newInstance().show(getSupportFragmentManager(), OtherPaymentSelectorDialogFragment.class.getCanonicalName());
        } else {
            showLoading();
            presenter.loadOtherPayments();
        }
    }

    @Override
    protected void onPause() {
        // ctTimer is set to null when the view binding is unbound, so both lifecycle hooks check
        // it first.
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

    public boolean isBookingDetailEnabled() {
        return bookingDetailEnabled;
    }

    /**
     * The payment requests go out only while the booking detail is enabled.
     */
    @Override
    public boolean isReady() {
        return isBookingDetailEnabled();
    }

    @Override
    public void showOtherPayments(List<OtherPaymentItem> otherPaymentItems) {
        dismissLoading();
        // A null list only dismisses the loading, leaving the stored items as they were and
        // opening no dialog; the parameter shadows the field, hence this.
        if (otherPaymentItems != null) {
            this.otherPaymentItems = new ArrayList<>(otherPaymentItems);
            OtherPaymentSelectorDialogFragment.newInstance().show(getSupportFragmentManager(), OtherPaymentSelectorDialogFragment.class.getCanonicalName());
        }
    }

    /**
     * Declared by the contract; no presenter calls it.
     */
    @Override
    public void showPaymentMethods() {
        dismissLoading();
    }

    /**
     * Declared by the contract; no presenter calls it.
     */
    @Override
    public void showPaymentError(String stringBody, boolean isSeat, String bookingCode) {
        // isSeat and bookingCode are not used here, and only the message text is shown.
        dismissLoading();
        Utils.showAlert(this, getString(R.string.error), stringBody);
    }

    /**
     * Declared by the contract; no presenter calls it.
     */
    @Override
    public boolean hasSelection() {
        return selectedPayment != null;
    }
}
