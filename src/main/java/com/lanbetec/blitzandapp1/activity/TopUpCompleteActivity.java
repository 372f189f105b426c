/*
 * Fills a top-up result screen in a fixed order: the title and paid-by line come from the intent
 * extras, the card, sales id, booking code, completion time and amount come from the cached
 * TopupData, and the remaining balance comes later when presenter.login delivers a ProfileModel to
 * showProfile. Both back buttons post FinishPaymentEvent before closing.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.booking.TopupCache;
import com.lanbetec.blitzandapp1.contract.ProfileView;
import com.lanbetec.blitzandapp1.data.network.response.topup.TopupData;
import com.lanbetec.blitzandapp1.event.FinishPaymentEvent;
import com.lanbetec.blitzandapp1.model.profile.CardData;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.presenter.LoginPresenter;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.Utils;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import com.jaeger.library.StatusBarUtil;

/**
 * Result of a credit card top-up, as BookingCompleteActivity is for a booking. The top-up is read
 * from topUpManager; the profile is then reloaded (presenter.login, answered by showProfile) to
 * show the topped-up card's new balance.
 */
public class TopUpCompleteActivity extends BasePresenterActivity<LoginPresenter> implements ProfileView {
    /**
     * Set by injection in preCreate and handed to the base class through createPresenter.
     */
    @Inject
    LoginPresenter presenter;
    /**
     * Read both in showTopupDetails and in showProfile, so the cache must still hold the top-up
     * when the profile arrives.
     */
    @Inject
    TopupCache topUpManager;

    @BindView(R.id.tv_name)
    TextView tvTitlePage;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_sales_id)
    TextView tvSalesId;
    @BindView(R.id.tv_booking_code)
    TextView tvBookingCode;
    @BindView(R.id.tv_order_complete)
    TextView tvOrderComplete;
    @BindView(R.id.tv_paid_by)
    TextView tvPaidBy;
    @BindView(R.id.tv_amount_paid)
    TextView tvAmountPaid;
    @BindView(R.id.tv_remaining_balance)
    TextView tvRemaining;

    /**
     * Stays null when no extras are passed; tvPaidBy then shows empty text.
     */
    private String paymentSource;
    /**
     * Read from the "action" extra. True picks the pending title instead of the thank-you title.
     */
    private boolean isPending = false;

    /**
     * The keys "source" and "action" must match those read in readIntentExtras.
     */
    public static Intent newIntent(Context context, String source, boolean isPending) {
        Intent intent = new Intent(context, TopUpCompleteActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("action", isPending);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_up_complete;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        // The view is attached before presenter.login below, so the profile answer has somewhere
        // to go.
        attachPresenter();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // Extras must be read before showTopupDetails, which uses paymentSource and isPending.
        readIntentExtras();
        showTopupDetails();
        // showProfile dismisses this loading dialog once the profile arrives.
        showLoading();
        presenter.login();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return presenter;
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            paymentSource = extras.getString("source");
            isPending = extras.getBoolean("action");
        }
    }

    private void showTopupDetails() {
        tvTitlePage.setText(getString(isPending ? R.string.pending : R.string.thank_you));
        tvPaidBy.setText(paymentSource);
        TopupData topupData = topUpManager.getTopupData();
        // Without cached top-up data, only the title and paid-by lines are filled.
        if (topupData != null) {
            tvCardNumber.setText(topupData.getCardNumber());
            tvSalesId.setText(topupData.getSalesId());
            tvBookingCode.setText(topupData.getBookingCode());
            if (topupData.getCompleteDate() != null) {
                // Converts the server's year-first 24-hour timestamp to day/month/two-digit year
                // with "@" before the time. Without a date, the field keeps its layout text.
                tvOrderComplete.setText(DateFormatUtils.convertDateFormat(topupData.getCompleteDate(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yy @ HH:mm"));
            }
            tvAmountPaid.setText(Utils.formatDecimalCurrency(topupData.getTotalAmount()));
        }
    }

    /**
     * The reloaded profile: the balance line shows the card that was topped up.
     */
    @Override
    public void showProfile(ProfileModel profileModel) {
        dismissLoading();
        // The cache is read again here, so a null cache or a null profile leaves the balance line
        // unchanged.
        TopupData topupData = topUpManager.getTopupData();
        if (profileModel != null && topupData != null) {
            // Cards are matched on the exact card-number string, and the loop stops at the first
            // match. If no card matches, the balance line keeps its layout text.
            for (CardData card : profileModel.getFilteredCardData()) {
                if (card.getMemberCardNo().equals(topupData.getCardNumber())) {
                    tvRemaining.setText(Utils.fromHtml(getResources().getString(R.string.remaining_balance_format, Utils.formatDecimalCurrency(card.getAmount()))));
                    break;
                }
            }
        }
    }

    @OnClick
    void onBack() {
        // Plain back takes the same path as back-home, so FinishPaymentEvent is posted either way.
        onBackHome();
    }

    /**
     * Closes the top-up screens still open below (they finish on FinishPaymentEvent).
     */
    @OnClick
    void onBackHome() {
        // The event is posted before finish so the top-up screens below receive it while this one
        // closes.
        EventBus.getDefault().post(new FinishPaymentEvent());
        finish();
    }
}
