/*
 * Shows the result screen after a cinema booking payment, filled from the order, seats and
 * concessions held in the injected BookingCache. initViews attaches the presenter and reads the
 * launch intent, which is either a payment deep link or the extras set by
 * newIntentWithPaymentInfo. When the cache holds neither seats nor concessions, the screen closes
 * at once. Otherwise the presenter refreshes the session, onSessionRefreshed shows the remaining
 * balance or points for the payment method, and checkPaymentStatus either renders the details at
 * once or, for a successful deep-link payment, polls the booking status after three seconds. A
 * found booking and a polling timeout both end in showBookingDetails; a timeout also marks the
 * booking as pending.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.SnackCompleteListAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.TicketView;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.presenter.BookingStatusPresenter;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookItem;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCnxItem;
import com.lanbetec.blitzandapp1.dialog.PaymentDetailDialogFragment;
import com.lanbetec.blitzandapp1.dialog.TicketDialogFragment;
import com.lanbetec.blitzandapp1.event.FlagState;
import com.lanbetec.blitzandapp1.event.GoHomeEvent;
import com.lanbetec.blitzandapp1.model.Seat;
import com.lanbetec.blitzandapp1.model.TicketItem;
import com.lanbetec.blitzandapp1.model.profile.CardData;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.GlideRequestsHelper;
import com.lanbetec.blitzandapp1.utils.Utils;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import com.jaeger.library.StatusBarUtil;

public class BookingCompleteActivity extends BasePresenterActivity<BookingStatusPresenter> implements HasAndroidInjector, TicketView {
    /**
     * Card number from the "id" extra. onSessionRefreshed matches it against the profile's cards
     * when methodId is 0; a deep-link launch never sets it.
     */
    private String bookingId;
    /**
     * Set from the "action" extra or by a polling timeout. showBookingDetails uses it to choose
     * the pending title and alert over the thank-you title.
     */
    private boolean isPending = false;
    /**
     * True only for a booking-complete deep link. It switches checkPaymentStatus to polling and
     * makes back navigation start MainActivity.
     */
    private boolean isFromDeepLink = false;
    /**
     * Raw "result" or "status" query value of the deep link. checkPaymentStatus polls only when it
     * contains "success".
     */
    private String result = "";
    private String orderId = "";
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    @Inject
    BookingStatusPresenter presenter;

    /**
     * Chooses what onSessionRefreshed shows: 0 shows a card balance; 1, 2 and 4 show points; 3 and
     * 5 to 8 hide the line. Deep links set 5 or 6.
     */
    private int methodId ; // PAYMENT METHOD
    /**
     * Label shown in tvPaidBy. Deep links and methods 7 and 8 replace it with fixed names.
     */
    private String paymentSource;
    @Inject
    BookingCache dataManager;
    @BindView(R.id.tv_order_complete)
    TextView tvOrderComplete;
    @BindView(R.id.tv_booking_code)
    TextView tvBookingCode;
    @BindView(R.id.tv_sales_id)
    TextView tvSalesId;
    @BindView(R.id.tv_passkey)
    TextView tvPasskey;
    @BindView(R.id.tv_movie_title)
    TextView tvMovieTitle;
    @BindView(R.id.tv_movie_info)
    TextView tvMovieInfo;
    @BindView(R.id.tv_movie_seats)
    TextView tvMovieSeats;
    @BindView(R.id.tv_amount_paid)
    TextView tvAmountPaid;
    @BindView(R.id.tv_paid_by)
    TextView tvPaidBy;
    @BindView(R.id.iv_action_right)
    ImageView ivActionRight;
    @BindView(R.id.tv_remaining_points)
    TextView tvRemaining;
    @BindView(R.id.iv_cover)
    ImageView ivCover; // image
    @BindView(R.id.tv_amount_paid_info)
    TextView tvAmountPaidInfo;
    @BindView(R.id.tv_name)
    TextView tvTitlePage;
    @BindView(R.id.ly_complete_movie)
    ConstraintLayout ly_completeMovie;
    @BindView(R.id.ly_complete_snack)
    ConstraintLayout ly_completeSnack;
    @BindView(R.id.tv_snack_info)
    TextView tvSnackInfo;
    @BindView(R.id.border)
    View ly_border;
    @BindView(R.id.rv_complete_snack)
    RecyclerView rvCompleteSnack;
    /**
     * Concession lines of the order as last read by showBookingDetails. It stays null before that
     * call or when the order has none, and onBackPressed uses this to pick its path.
     */
    private List<SnackCnxItem> snacks;
    private SnackCompleteListAdapter snackAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_booking_complete;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        attachPresenter();
        // parseIntent has to run before loading, since it sets methodId, bookingId and the
        // deep-link state that the later callbacks read.
        boolean isSnackOnly = parseIntent();
        if (isSnackOnly) {
            finish();
        } else {
            loadBookingData();
        }
    }

    @Override
    public void onTokenExpired() {
        dismissLoading();
        clearLoginState();
        // Request code 1 is matched in onActivityResult, which reloads the booking after a
        // successful login.
        startActivityForResult(LoginActivity.newIntent(this, true), 1);
    }

    @Override
    protected BookingStatusPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onPollingTimeout() {
        dismissLoading();
        // A timed-out poll still shows the details, flagged as pending so the pending title and
        // alert appear.
        isPending = true;
        showBookingDetails();
    }

    private void showBookingDetails() {

        // Makes the status bar translucent over the cover image and uses light-mode icons.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);

        StatusBarUtil.setLightMode(this);

        tvAmountPaid.setText(Utils.formatDecimalCurrency(dataManager.getOrderData().getTotal_amount()));
        tvPaidBy.setText(paymentSource);
        // The completion time arrives in the pattern yyyy-MM-dd HH:mm:ss and is shown as dd/MM/yy
        // @ HH:mm.
        tvOrderComplete.setText(DateFormatUtils.convertDateFormat(dataManager.getOrderData().getComplete_date(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yy @ HH:mm"));

        tvSalesId.setText(dataManager.getOrderData().getSales_id());
        tvPasskey.setText(dataManager.getOrderData().getPass_key());
        tvBookingCode.setText(dataManager.getOrderData().getBooking_code());
        // Cleared when there are no seats, so the snack section knows whether a movie block sits
        // above it.
        boolean showSeatInfo = true;
        List<Seat> seats = dataManager.getSeats();
        snacks = new ArrayList<>();
        snacks = dataManager.getOrderData().getConces();

        if (seats != null) {
            ly_completeMovie.setVisibility(View.VISIBLE);
            tvMovieTitle.setText(dataManager.getMovie().getName());
            tvMovieInfo.setText(getString(R.string.payment_movie_info_2, dataManager.getCinema().getName(),
                    DateFormatUtils.formatMillis(dataManager.getDate(),"dd MMM yyyy"), dataManager.getTime().getStartTime()));
            GlideRequestsHelper.getGlideRequests(this).load(dataManager.getOrderData().getMovie_image_url()).centerCrop().into(ivCover);
            StringBuilder seatStr = new StringBuilder();
            // Skips the separator before the first seat; seats A5 then A6 give "A5, A6".
            boolean komaVisited = false;
            for (Seat seat : dataManager.getSeats()) {
                if (komaVisited) {
                    seatStr.append(", ");
                }else {
                    komaVisited = true;
                }
                seatStr.append(seat.getRow_name()).append(seat.getNumber());
            }
            tvMovieSeats.setText(seatStr.toString());

        }else {
            ly_completeMovie.setVisibility(View.GONE);
            showSeatInfo = false;
        }

        if (snacks!=null && snacks.size()>0){
            // With a movie block above, only the border separates the snack list. For an order
            // with no seats, the cinema and date line is shown instead. The text of that line is
            // set in both cases.
            if (showSeatInfo){
                ly_border.setVisibility(View.VISIBLE);
                tvSnackInfo.setVisibility(View.GONE);
            }else{
                ly_border.setVisibility(View.GONE);
                tvSnackInfo.setVisibility(View.VISIBLE);
            }
            ly_completeSnack.setVisibility(View.VISIBLE);
            tvSnackInfo.setText(getString(R.string.payment_snack_only, dataManager.getCinema().getName(),
                    DateFormatUtils.formatMillis(dataManager.getDate(),"dd MMMM yyyy")));
            // Merges the order's concession lines by conce id, with one list entry per id that
            // receives addNum(10) for every line. The entries are the cached objects themselves,
            // so their num changes stay in the order data.
            ArrayList<SnackCnxItem> tempSnacks = new ArrayList<>();
            for (SnackCnxItem item : dataManager.getOrderData().getConces()) {
                // contains relies on SnackCnxItem's equals, so only an item not yet listed is
                // checked against the listed conce ids.
                if (!tempSnacks.contains(item)){
                    boolean found = false;
                    // Example: for two distinct lines sharing a conce id, the first is added after
                    // its num is reset, and the second finds that entry here and only adds to it.
                    for (int i = 0; i < tempSnacks.size(); i++) {
                        if (item.getConce_id().equals(tempSnacks.get(i).getConce_id())){
                            tempSnacks.get(i).addNum(10);
                            found = true;
                            break;
                        }
                    }
                    if (!found){
                        // A num already on the cached object is reset first, so the count starts
                        // from zero before the first addNum(10).
                        if (item.getNum()>0){
                            item.setNum(0);
                        }
                        item.addNum(10);
                        tempSnacks.add(item);
                    }
                }else{
                    // When an item equal to a listed one has num 0, the listed entry is removed.
                    if (item.getNum()==0){
                        tempSnacks.remove(item);
                    }
                }
            }
            snackAdapter = new SnackCompleteListAdapter(tempSnacks);
            final LinearLayoutManager lm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rvCompleteSnack.setLayoutManager(lm);
            rvCompleteSnack.setAdapter(snackAdapter);
        }else {
            ly_completeSnack.setVisibility(View.GONE);
        }

        // The note under the amount paid appears when any discount applies: a coupon, an
        // order-level discount, or a discount on any ticket item or concession line.
        boolean visible = !TextUtils.isEmpty(dataManager.getOrderData().getCoupon_number()) ||
                dataManager.getOrderData().getDiscount_value() > 0;
        if (!visible) {
            for (BookItem item : dataManager.getOrderData().getItems()) {
                if (item.getDiscount_value() > 0) {
                    visible = true;
                    break;
                }
            }
            if (dataManager.getOrderData().getConces() != null) {
                for (SnackCnxItem snack : dataManager.getOrderData().getConces()) {
                    if (snack.getDiscount_value() > 0) {
                        visible = true;
                        break;
                    }
                }
            }
        }
        tvAmountPaidInfo.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (isPending) {
            tvTitlePage.setText(getString(R.string.pending));
            showPendingAlert();
        } else {
            tvTitlePage.setText(getString(R.string.thank_you));
        }

        // Closes the loading dialog opened by loadBookingData or checkPaymentStatus.
        dismissLoading();
    }

    /**
     * Reads the launch data into fields, then returns true only when both the order's concessions
     * and the seats are null; initViews then finishes the screen.
     */
    private boolean parseIntent() {
        tvTitlePage.setText(getString(R.string.please_wait));
        Intent intent = getIntent();
        // A data URI whose host contains booking-complete marks a payment deep link. Any other
        // URI, or none, falls through to reading the extras like a normal launch.
        if (intent.getData()!=null){
            String scheme = intent.getData().getHost();
            if (scheme.contains("booking-complete")) {
                isFromDeepLink = true;
                paymentSource = "GOPAY";
                methodId = 5;
                result = intent.getData().getQueryParameter("result");
                // A link with a result parameter counts as GOPAY, method 5. A link without it
                // reads status instead and counts as CASHBAC, method 6.
                if (result == null) {
                    result = intent.getData().getQueryParameter("status");
                    paymentSource = "CASHBAC";
                    methodId = 6;
                }
                orderId = intent.getData().getQueryParameter("order_id");
                // order_id falls back to merchantrefId.
                if (orderId == null) {
                    orderId = intent.getData().getQueryParameter("merchantrefId");
                }
                isPending = false;
                // Any value other than success shows the cancelled-payment alert and posts
                // FlagState. The screen still goes on to load and render the details.
                if (!result.contains("success")) {
                    tvTitlePage.setText(getString(R.string.sorry));
                    EventBus.getDefault().post(new FlagState());
                    Utils.showAlert(
                            this,
                            getString(R.string.info),
                            "Mohon maaf, pembayaran kamu dibatalkan, silahkan lakukan pemesanan ulang",
                            getString(R.string.ok)
                    );
                    dismissLoading();
                }
            }
        }else{
            isFromDeepLink = false;
        }

        if (!isFromDeepLink) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                methodId = extras.getInt("method");
                paymentSource = extras.getString("source");
                bookingId = extras.getString("id");
                isPending = extras.getBoolean("action");
                // Methods 7 and 8 ignore the "source" extra and use fixed labels; for example,
                // newIntent(ctx, 7, "x") shows DANA.
                switch (methodId) {
                    case 7: paymentSource = "DANA"; break;
                    case 8: paymentSource = "KREDIVO"; break;
                }
            }
        }

        if (dataManager.getOrderData().getConces()==null && dataManager.getSeats()==null){
            return true;
        }else {
            return false;
        }
    }

    public void attachPresenter() {
        presenter.attachView(this);

    }

    @Override
    public void showTicket(TicketItem ticket) {
        dismissLoading();
        // A null ticket only closes the loading dialog.
        if (ticket != null) {
            TicketDialogFragment.newInstanceWithTicket(ticket).show(getSupportFragmentManager(), TicketDialogFragment.class.getCanonicalName());
        }
    }

    /**
     * The ticket loaded for "Ticket" (BookingStatusPresenter.loadTicket) opens in the ticket dialog.
     */
    @Override
    public void showTicketDetail(TicketItem ticket) {
        showTicket(ticket);
    }

    @Override
    public void onBookingFound() {
        showBookingDetails();
    }

    @Override
    public void onSessionRefreshed(ProfileModel profileData) {
        if (profileData != null) {
            long pointValue;
            // Card payments (0) look for the card whose number equals bookingId and show 0 when
            // none matches. Point methods show usable points. The rest hide the line but keep its
            // space, and any other value leaves the line unchanged.
            switch (methodId) {
                case 0:
                    long cardAmount = 0;
                    for (CardData card : profileData.getFilteredCardData()) {
                        if (bookingId.equals(card.getMemberCardNo())) {
                            cardAmount = card.getAmount();
                            break;
                        }
                    }
                    tvRemaining.setText(Utils.fromHtml(getResources().getString(R.string.remaining_balance_format, Utils.formatDecimalCurrency(cardAmount))));
                    break;
                case 1: case 2: case 4:
                    pointValue = profileData.getMemberData().getuSEABLPNT();
                    tvRemaining.setText(Utils.fromHtml(getResources().getString(R.string.remaining_points_format, Utils.formatDecimal(pointValue))));
                    break;
                case 3: case 5: case 6:
                case 7:
                    tvRemaining.setVisibility(View.INVISIBLE);
                    break;
                case 8:
                    tvRemaining.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        // Runs even when profileData is null, so the flow always moves on to checking payment
        // status.
        checkPaymentStatus();
    }

    /**
     * TicketView's profile callback; the refreshed session's profile is shown the same way.
     */
    @Override
    public void showProfile(ProfileModel profileModel) {
        onSessionRefreshed(profileModel);
    }

    /**
     * Nothing to load came back: the loading dialog is closed and the screen stays as it is.
     */
    @Override
    public void showEmpty() {
        dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the login started by onTokenExpired uses code 1. A cancelled login leaves the
        // screen without reloading.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                loadBookingData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void checkPaymentStatus() {
        if (isFromDeepLink) {
            if (result.contains("success")) {
                showLoading();
                // Keeps the loading dialog up and polls the booking status with the cached order
                // id after 3000 ms. The Handler posts to the current thread's looper.
                new Handler().postDelayed(
                        () -> presenter.pollBookingStatus(dataManager.getOrderData().getId()),
                        3000
                );
            } else {
                showBookingDetails();
            }
        } else {
            showBookingDetails();
        }
    }

    private void loadBookingData() {
        showLoading();
        presenter.refreshSession();
    }

    @OnClick
    void onBackHome() {
        // Both paths post GoHomeEvent and finish. A deep-link launch also clears the flag and
        // starts MainActivity.
        if (isFromDeepLink){
            isFromDeepLink = false;
            EventBus.getDefault().post(new GoHomeEvent());
            startActivity(new Intent(this, MainActivity.class));
        }else {
            EventBus.getDefault().post(new GoHomeEvent());
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Only a normal launch whose order had no concession list takes the plain onBackHome path.
        // Deep links and orders with snacks clear the flag, post GoHomeEvent and start
        // MainActivity before finishing.
        if (!isFromDeepLink && snacks==null) {
            onBackHome();
        }else {
            isFromDeepLink = false;
            EventBus.getDefault().post(new GoHomeEvent());
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @OnClick
    void onBtnBack() {
        onBackPressed();
    }

    @OnClick
    public void onBtnInfo() {
        PaymentDetailDialogFragment.newInstance().show(getSupportFragmentManager(), PaymentDetailDialogFragment.class.getCanonicalName());
    }

    @OnClick
    void onTicket() {
        // The ticket is loaded by sales id and shown through showTicketDetail; nothing happens
        // without order data.
        if (dataManager.getOrderData() != null) {
            showLoading();
            presenter.loadTicket(dataManager.getOrderData().getSales_id());
        }
    }

    public static Intent newIntent(Context context, int method, String source) {
        // A plain launch passes an empty card number and is not pending.
        return newIntentWithPaymentInfo(context, method, source, "", false);
    }

    public static Intent newIntentWithPaymentInfo(Context context, int method, String source, String cardNo, boolean isPending) {
        // The keys method, source, id and action must match the ones read in parseIntent.
        Bundle bundle = new Bundle();
        bundle.putInt("method", method);
        bundle.putString("source", source);
        bundle.putString("id", cardNo);
        bundle.putBoolean("action", isPending);
        Intent intent = new Intent(context, BookingCompleteActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    private void showPendingAlert() {
        Utils.showAlert(this, getString(R.string.info), getString(R.string.pls_check_transaction_history), getString(R.string.ok));
    }
}
