/*
 * Drives the payment screen for a booking held in the shared BookingCache. It shows either a movie
 * summary (seats, showtime) or a snack-only summary, and runs a countdown to the deadline passed
 * in the intent. It offers entry points for bank transfer, other payment methods, credit card,
 * three discount kinds and an insurance toggle. initViews reads the extras, fills the views from
 * the cache and asks the presenter to log in; the presenter then answers through the view
 * callbacks here. Bank and other-payment lists are fetched on the first tap, and their selector
 * dialogs read them back through getBanks and getPaymentItems. Timer expiry, a FlagState event or
 * a FinishPaymentEvent all close the screen.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.contract.ProfileBankView;
import com.lanbetec.blitzandapp1.data.network.response.booking.BankItem;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookItem;
import com.lanbetec.blitzandapp1.data.network.response.booking.OtherPaymentItem;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCnxItem;
import com.lanbetec.blitzandapp1.dialog.BankSelectorDialogFragment;
import com.lanbetec.blitzandapp1.dialog.CancelBookDialogFragment;
import com.lanbetec.blitzandapp1.dialog.InsuranceInfoDialogFragment;
import com.lanbetec.blitzandapp1.dialog.OtherPaymentSelectorDialogFragment;
import com.lanbetec.blitzandapp1.dialog.SnackPaymentInfoDialogFragment;
import com.lanbetec.blitzandapp1.event.FlagState;
import com.lanbetec.blitzandapp1.event.FinishPaymentEvent;
import com.lanbetec.blitzandapp1.model.CouponAvailable;
import com.lanbetec.blitzandapp1.model.Seat;
import com.lanbetec.blitzandapp1.model.VoucherAvailable;
import com.lanbetec.blitzandapp1.model.profile.CardData;
import com.lanbetec.blitzandapp1.model.profile.CouponData;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.model.profile.VoucherData;
import com.lanbetec.blitzandapp1.presenter.PaymentPresenter2;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.view.CountingTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.jaeger.library.StatusBarUtil;
import dagger.android.AndroidInjection;
import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Serves as both the presenter's view and the data host for the bank, other-payment and snack
 * dialogs it opens.
 */
public class PaymentActivity extends BasePresenterActivity<PaymentPresenter2> implements BankSelectorDialogFragment.BankSelectorListener, ProfileBankView, OtherPaymentSelectorDialogFragment.Callback, SnackPaymentInfoDialogFragment.SnackPaymentHost {

    @BindView(R.id.tvMovieInfo)
    TextView tvMovieInfo;
    @BindView(R.id.btnAction)
    TextView btnAction;
    @BindView(R.id.ivCover)
    ImageView ivCover;
    @BindView(R.id.tv_pickup)
    TextView tv_pickup;
    @BindView(R.id.tvMovieTitle)
    TextView tvMovieTitle;
    @BindView(R.id.tv_your_movie)
    TextView tv_your_movie;
    @BindView(R.id.tv_seat)
    TextView tvSeats;
    @BindView(R.id.ivBookSnackOnly)
    ConstraintLayout ivBookSnackOnly;
    @BindView(R.id.tv_seat_text)
    TextView tv_seat_text;
    @BindView(R.id.ivBookMovieSnack)
    ConstraintLayout ivBookMovieSnack;
    @BindView(R.id.ct_timer)
    CountingTextView ctTimer;
    @BindView(R.id.rvBookSnac)
    RecyclerView rvBookSnack;
    @BindView(R.id.tvInfoSnack)
    TextView tvInfoSnack;

    @BindView(R.id.tvEcoupon)
    TextView tvEcoupon;
    @BindView(R.id.tvVoucher)
    TextView tvVoucher;
    @BindView(R.id.tvCgvPoint)
    TextView tvCgvPoint;
    @BindView(R.id.layoutEcoupon)
    View layoutEcoupon;
    @BindView(R.id.layoutVoucher)
    View layoutVoucher;
    @BindView(R.id.layoutCgvPoint)
    View layoutCgvPoint;
    @BindView(R.id.tvSelectedEcoupon)
    TextView tvSelectedEcoupon;
    @BindView(R.id.chevronEcoupon)
    View chevronEcoupon;
    @BindView(R.id.chevronVoucher)
    View chevronVoucher;
    @BindView(R.id.chevronCgvPoint)
    View chevronCgvPoint;
    @BindView(R.id.chevronInsurance)
    View chevronInsurance;
    @BindView(R.id.tvSelectedCgvPoint)
    TextView tvSelectedCgvPoint;
    @BindView(R.id.tvSelectedVoucher)
    TextView tvSelectedVoucher;
    @BindView(R.id.lyInsurance)
    LinearLayout lyInsurance;
    @BindView(R.id.insuranceCheckBox)
    MaterialCheckBox insuranceCheckBox;

    @BindView(R.id.tvSeeDetail)
    TextView tvSeeDetail;
    /**
     * Deadline read from the "time" extra; it drives ctTimer and is forwarded to every follow-up
     * payment or discount screen so their countdown matches.
     */
    private long endTime;
    /**
     * Read from the "method" extra. When true it selects the snack layout, enables the snack
     * detail dialog and suppresses the insurance dialog.
     */
    private boolean snackOnly = false;
    /**
     * Lets onResume skip the booking reload on the first resume, because initViews has already
     * started one.
     */
    private boolean firstResume = true;
    BookingCache bookingStore;
    PaymentPresenter2 presenter;
    /**
     * Mirrors insuranceCheckBox but changes only in the presenter callbacks onPaymentConfirmed and
     * onBookingLoaded, not on the tap itself.
     */
    private boolean insuranceChecked = false;

    @Override
    public List<BankItem> getBanks() {
        return presenter.getBankItems();
    }

    @Override
    public List<OtherPaymentItem> getPaymentItems() {
        return presenter.getOtherPaymentItems();
    }

    @Override
    public List<SnackCnxItem> getSnackItems() {
        // Read by SnackPaymentInfoDialogFragment; these are the cached order's snack lines, not a
        // fresh fetch.
        return bookingStore.getOrderData().getConces();
    }

    @Override
    public void onBankSelected(BankItem bankItem) {
        // endTime is passed on so the next screen counts down to the same deadline.
        startActivity(BankTransferInfoActivity.createIntent(this, bankItem, endTime));
    }
    @Override
    public void onPaymentSelected(OtherPaymentItem paymentItem) {
        startActivity(OtherPaymentInfoActivity.createIntent(this, paymentItem, endTime));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        firstResume = true;
        insuranceChecked = false;
        // Attaches this view before loadBookingData calls presenter.loginUser, so the login answer
        // has a view to reach.
        fetchProfile();
        // With neither seats nor snacks in the cache there is nothing to pay, so the screen
        // closes. Otherwise readIntentExtras must run first because populateViews uses snackOnly
        // and endTime.
        if (bookingStore.getSeats() == null && bookingStore.getSnacks() == null)
            finish();
        else {
            readIntentExtras();
            populateViews();
            loadBookingData();
        }
    }

    @Override
    public void onSessionExpired() {
        hideLoading();
        clearSession();
        startActivityForResult(LoginActivity.newIntent(this, true), 1);
    }

    @Override
    protected PaymentPresenter2 createPresenter() {
        // Returns the existing field rather than building a presenter, so the field must already
        // hold one when the base class asks for it.
        return this.presenter;
    }

    public void fetchProfile() {
        this.presenter.attachView(this);
    }

    @Override
    public void showBankList(List<BankItem> items) {
        hideLoading();
        // A null list only clears the spinner. A non-null list, even an empty one, opens the
        // selector, which pulls the items back through getBanks.
        if (items != null)
            showBankSelector();
    }

    @Override
    public void showOtherPaymentList(List<OtherPaymentItem> items) {
        hideLoading();
        if (items != null)
            showOtherPaymentSelector();
    }

    @Override
    public void onPaymentConfirmed() {
        // Callback for confirmBooking: ticks the box and dims the voucher and point rows through
        // updateOptionAlpha.
        insuranceCheckBox.setChecked(true);
        insuranceChecked = true;
        updateOptionAlpha();
        hideLoading();
    }

    @Override
    public void onBookingLoaded() {
        // Callback for fetchBooking, the opposite of onPaymentConfirmed: unticks the box and
        // restores the discount row alphas.
        insuranceCheckBox.setChecked(false);
        insuranceChecked = false;
        updateOptionAlpha();
        hideLoading();
    }

    @Subscribe
    public void finishPayment(FinishPaymentEvent event) {
        finish();
    }

    @Override
    public void onLoggedIn(ProfileModel profile) {
        hideLoading();
        if (profile != null) {
            List<CardData> cardData = profile.getFilteredCardData();
            for (CardData card : cardData) {
                card.getAmount();
            }
            // Coupons are tallied by target code: "01" goes to couponsMovie and "02" to
            // couponsFnB, and any other code is ignored. For example, codes 01, 01, 02 and 03 give
            // 2 and 1.
            int couponsMovie = 0;
            int couponsFnB = 0;
            List<CouponData> couponData = profile.getCoupons();
            for (CouponData coupon : couponData) {
                if (coupon.getDiscountTargetCode().equals("01")) {
                    couponsMovie++;
                } else if (coupon.getDiscountTargetCode().equals("02")) {
                    couponsFnB++;
                }
            }
            int vouchersMovie = 0;
            int vouchersFnB = 0;
            List<VoucherData> voucherData = profile.getVouchers();
            for (VoucherData voucher : voucherData) {
                if (voucher.getTargetTypeCode().equals("01")) {
                    vouchersMovie++;
                } else if (voucher.getTargetTypeCode().equals("02")) {
                    vouchersFnB++;
                }
            }
            // The shown counts depend on the cart. With tickets and snacks both counts are summed,
            // with only tickets the movie counts are used, with only snacks the FnB counts are
            // used, and with neither the counts stay 0. For example, 2 movie coupons, 1 FnB coupon
            // and a snack-only cart show 1.
            int coupons = 0;
            int vouchers = 0;
            if (bookingStore.getOrderData().getItems().size() > 0 && bookingStore.getOrderData().getConces().size() > 0) {
                coupons = couponsMovie + couponsFnB;
                vouchers = vouchersMovie + vouchersFnB;
            } else if (bookingStore.getOrderData().getItems().size() > 0) {
                coupons = couponsMovie;
                vouchers = vouchersMovie;
            } else if (bookingStore.getOrderData().getConces().size() > 0) {
                coupons = couponsFnB;
                vouchers = vouchersFnB;
            }
            tvEcoupon.setText(Utils.fromHtml(getString(R.string.ecoupon_n, Utils.formatDecimal(coupons))));
            tvVoucher.setText(Utils.fromHtml(getString(R.string.voucher_n, Utils.formatDecimal(vouchers))));
            tvCgvPoint.setText(Utils.fromHtml(getString(R.string.cgv_point_n, Utils.formatDecimal(profile.getMemberData().getuSEABLPNT()))));

        }
    }

    @OnClick
    void onAction() {
        // The cancel button, back press and back arrow all open this confirmation dialog instead
        // of leaving directly.
        CancelBookDialogFragment dialogFragment = CancelBookDialogFragment.newInstance();
        dialogFragment.show(getSupportFragmentManager(), CancelBookDialogFragment.class.getCanonicalName());
    }

    @Subscribe
    public void onCancelBookEvent(FlagState event) {
        // The countdown callback in populateViews posts FlagState, so timer expiry ends here too.
        finish();
    }

    @OnClick
    void onBankTransfer() {
        // A null list means it has not been fetched yet. The presenter later calls showBankList,
        // which opens the selector, so the user's tap is not lost.
        if (this.presenter.getBankItems() == null) {
            showLoading();
            this.presenter.loadBankList();
        } else
            showBankSelector();
    }

    private void showBankSelector() {
        BankSelectorDialogFragment dialogFragment = BankSelectorDialogFragment.newInstance();
        dialogFragment.show(getSupportFragmentManager(), BankSelectorDialogFragment.class.getCanonicalName());
    }

    @OnClick
    void onOtherPayment() {
        if (this.presenter.getOtherPaymentItems() == null) {
            showLoading();
            this.presenter.loadOtherPayments();
        } else
            showOtherPaymentSelector();
    }

    private void showOtherPaymentSelector() {
        OtherPaymentSelectorDialogFragment dialogFragment = OtherPaymentSelectorDialogFragment.newInstance();
        dialogFragment.show(getSupportFragmentManager(), OtherPaymentSelectorDialogFragment.class.getCanonicalName());
    }

    @OnClick
    void onSnackDetil() {
        // Only meaningful in snack-only mode; tvSeeDetail is INVISIBLE for movie bookings.
        if (this.snackOnly) {
            SnackPaymentInfoDialogFragment dialogFragment = SnackPaymentInfoDialogFragment.newInstance();
            dialogFragment.show(getSupportFragmentManager(), SnackPaymentInfoDialogFragment.class.getCanonicalName());
        }
    }

    @OnClick
    void onCreditCard() {
        startActivity(CreditCardInfoActivity.newIntent(this, endTime));
    }

    @OnClick
    void onEcoupon() {
        // Alpha doubles as the enabled flag. The exact float compare holds because this class only
        // ever assigns 1.0f or 0.5f.
        if (layoutEcoupon.getAlpha() == 1.0f)
            startActivity(BookingEcouponActivity.newIntent(this, endTime));
    }

    @OnClick
    void onVoucher() {
        if (layoutVoucher.getAlpha() == 1.0f)
            startActivity(BookingVoucherActivity.createIntent(this, endTime));
    }

    @OnClick
    void onCgvPoint() {
        if (layoutCgvPoint.getAlpha() == 1.0f)
            startActivity(BookingCGVPointActivity.createIntent(this, endTime));
    }

    @OnClick
    void onInsurance() {
        // The insurance row is hidden for snack-only bookings, and this check keeps its dialog
        // closed as well.
        if (!snackOnly) {
            InsuranceInfoDialogFragment insuranceInfoDialogFragment = InsuranceInfoDialogFragment.newInstance();
            insuranceInfoDialogFragment.show(getSupportFragmentManager(), InsuranceInfoDialogFragment.class.getCanonicalName());
        }
    }

    @OnClick
    void onSetInsurance() {
        // State is not flipped locally. A checked box sends fetchBooking, which leads to
        // onBookingLoaded and unchecks it, while an unchecked box sends confirmBooking, which
        // leads to onPaymentConfirmed and checks it. Both callbacks hide the spinner.
        boolean checked = insuranceChecked;
        showLoading();
        if (checked)
            presenter.fetchBooking(bookingStore.getOrderData().getId());
        else
            presenter.confirmBooking(bookingStore.getOrderData().getId());
    }

    private void loadBookingData() {
        // The presenter replies through onLoggedIn or showProfile, which hides this spinner.
        showLoading();
        presenter.loginUser();
    }

    /**
     * The "time" and "method" keys must match those read in readIntentExtras; method=true means a
     * snack-only booking.
     */
    public static Intent createIntent(Context ctx, long time, boolean method) {
        Bundle args = new Bundle();
        args.putLong("time", time);
        args.putBoolean("method", method);
        Intent intent = new Intent(ctx, PaymentActivity.class);
        intent.putExtras(args);
        return intent;
    }

    private void readIntentExtras() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            // The current field values serve as defaults, so a missing extra leaves endTime at 0
            // and snackOnly at false on first creation.
            endTime = args.getLong("time", endTime);
            snackOnly = args.getBoolean("method", snackOnly);
        }
    }

    private void populateViews() {
        StatusBarUtil.setTranslucentForImageView(this,0, null);
        StatusBarUtil.setLightMode(this);
        btnAction.setTextColor(ContextCompat.getColor(this, R.color.dark_charcoal));
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(R.string.cancel);
        ctTimer.setEndTime(endTime);
        // Expiry posts FlagState, which onCancelBookEvent handles by finishing the activity.
        ctTimer.setCallBack(() -> EventBus.getDefault().post(new FlagState()));
        if (snackOnly) {
            tv_pickup.setVisibility(View.VISIBLE);
            tvSeeDetail.setVisibility(View.VISIBLE);
            ivBookSnackOnly.setVisibility(View.GONE);
            ivBookMovieSnack.setVisibility(View.VISIBLE);
            lyInsurance.setVisibility(View.GONE);
            tvMovieTitle.setText(bookingStore.getCinema().getName());
            tvMovieInfo.setText(DateFormatUtils.formatMillis(bookingStore.getDate(), "dd MMMM yyyy"));
            Glide.with(this).load(R.drawable.ic_conce_bg).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(ivCover);
            // This counts snack lines, not quantities: three lines of any amount show "3 Items".
            int size = bookingStore.getOrderData().getConces().size();
            StringBuilder sb = new StringBuilder();
            sb.append(size);
            sb.append(" Items");
            tv_seat_text.setText("Total");
            tv_your_movie.setText(getString(R.string.your_snack));
            tvSeats.setText(sb.toString());
        } else {
            tv_pickup.setVisibility(View.GONE);
            tvSeeDetail.setVisibility(View.INVISIBLE);
            ivBookSnackOnly.setVisibility(View.GONE);
            ivBookMovieSnack.setVisibility(View.VISIBLE);
            tv_your_movie.setText(getString(R.string.your_movie));
            tv_seat_text.setText(getString(R.string.seat));
            tvMovieTitle.setText(bookingStore.getMovie().getName());
            tvMovieInfo.setText(getString(R.string.payment_movie_info, bookingStore.getCinema().getName(),
                    DateFormatUtils.formatMillis(bookingStore.getDate(), "dd MMMM yyyy"),
                    bookingStore.getTime().getStartTime(), bookingStore.getTime().getEndTime(),
                    "" + bookingStore.getRoom().getAuditoriumName()));

            StringBuilder data = new StringBuilder();
            // Despite its name, isFirst turns true after the first seat, so commas go between
            // seats only. For example, seats A5 and A6 give "A5, A6".
            boolean isFirst = false;
            for (Seat seat : bookingStore.getSeats()) {
                if (isFirst) data.append(", ");
                else isFirst = true;
                data.append(seat.getRow_name()).append(seat.getNumber());
            }
            tvSeats.setText(data.toString());
            Glide.with(this)
                    .load(bookingStore.getMovie().getImage_url())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(ivCover);
        }
    }

    @Override
    protected void onPause() {
        // The timer is paused while hidden and restarted in onResume against the same endTime.
        if (this.ctTimer != null)
            this.ctTimer.stopCountdown();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.ctTimer != null)
            this.ctTimer.restartCountdown();
        // Discount screens opened from here change the cache, so the rows are refreshed on every
        // return. After the first resume the booking is reloaded as well.
        updateDiscountViews();
        if (!firstResume)
            loadBookingData();
        // Must run after updateDiscountViews so insurance dimming overrides the alphas that call
        // sets.
        updateOptionAlpha();
        firstResume = false;
    }

    /**
     * With insurance on, voucher and point rows drop to 0.5 and so ignore clicks; the else branch
     * restores the alphas that updateDiscountViews chooses.
     */
    private void updateOptionAlpha() {
        if (this.insuranceChecked) {
            List<VoucherAvailable> vouchers = bookingStore.getVouchers();
            // Even while dimmed, the voucher label still reflects whether vouchers are applied in
            // the cache.
            tvSelectedVoucher.setVisibility(vouchers.size() == 0 ? View.GONE : View.VISIBLE);
            chevronVoucher.setVisibility(vouchers.size() == 0 ? View.VISIBLE : View.GONE);

            this.layoutVoucher.setAlpha(0.5f);
            this.layoutCgvPoint.setAlpha(0.5f);
            // e-coupons stay selectable while insurance is on
            this.layoutEcoupon.setAlpha(1.0f);
        } else {
            updateDiscountViews();
        }
    }

    private void updateDiscountViews() {
        CouponAvailable coupon = bookingStore.getCoupon();
        List<VoucherAvailable> vouchers = bookingStore.getVouchers();
        int cgvPoint = bookingStore.getPoint();
        // Each discount shows its amount label and hides its chevron once applied; a point value
        // of 0 or less counts as not applied.
        tvSelectedEcoupon.setVisibility(coupon == null ? View.GONE : View.VISIBLE);
        tvSelectedVoucher.setVisibility(vouchers.size() == 0 ? View.GONE : View.VISIBLE);
        tvSelectedCgvPoint.setVisibility(cgvPoint <= 0 ? View.GONE : View.VISIBLE);

        chevronEcoupon.setVisibility(coupon == null ? View.VISIBLE : View.GONE);
        chevronVoucher.setVisibility(vouchers.size() == 0 ? View.VISIBLE : View.GONE);
        chevronCgvPoint.setVisibility(cgvPoint <= 0 ? View.VISIBLE : View.GONE);

        // With no discount applied every row is tappable. Once any is applied, only applied rows
        // stay at 1.0 and the others drop to 0.5. For example, a coupon with no vouchers and 0
        // points gives alphas 1.0, 0.5 and 0.5.
        if (coupon == null && vouchers.size() == 0 && cgvPoint <= 0) {
            layoutEcoupon.setAlpha(1.0f);
            layoutVoucher.setAlpha(1.0f);
            layoutCgvPoint.setAlpha(1.0f);
        } else {
            layoutEcoupon.setAlpha(coupon == null ? 0.5f : 1.0f);
            if (coupon != null) {
                // The coupon amount comes from the order-level discount_value, shown with a
                // leading minus.
                tvSelectedEcoupon.setText("-" + Utils.formatDecimalCurrency(bookingStore.getOrderData().getDiscount_value()));
            }
            layoutVoucher.setAlpha(vouchers.size() == 0 ? 0.5f : 1.0f);
            if (vouchers.size() > 0) {
                // The voucher total sums per-line discount_value over tickets and snacks. For
                // example, tickets at 10000 and 5000 plus a snack at 2000 show -17000.
                int totalDiscount = 0;
                for (BookItem item : bookingStore.getOrderData().getItems()) {
                    totalDiscount += item.getDiscount_value();
                }
                for (SnackCnxItem item : bookingStore.getOrderData().getConces()) {
                    totalDiscount += item.getDiscount_value();
                }
                tvSelectedVoucher.setText(Utils.formatDecimalCurrency(-totalDiscount));
            }
            layoutCgvPoint.setAlpha(cgvPoint <= 0 ? 0.5f : 1.0f);
            if (cgvPoint > 0)
                tvSelectedCgvPoint.setText(Utils.formatDecimalCurrency(-cgvPoint));
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it routes to the same cancel confirmation as the action
        // button.
        onAction();
    }

    @OnClick
    void onBtnBack() {
        onBackPressed();
    }

    /**
     * Declared by the contract; the first-commit name of showBankList.
     */
    @Override
    public void showBanks(List<BankItem> banks) {
        showBankList(banks);
    }

    /**
     * Declared by the contract; the first-commit name of onLoggedIn.
     */
    @Override
    public void showProfile(ProfileModel data) {
        onLoggedIn(data);
    }

    /**
     * Declared by the contract; the first-commit name of showOtherPaymentList.
     */
    @Override
    public void showOtherPayments(List<OtherPaymentItem> otherPayments) {
        showOtherPaymentList(otherPayments);
    }

    /**
     * Declared by the contract; no presenter calls it.
     */
    @Override
    public void showEmpty() {
        hideLoading();
    }

    /**
     * Declared by the contract; no presenter calls it.
     */
    @Override
    public void showProfileError() {
        showError(getString(R.string.error), 0);
    }
}
