/*
 * Shows the member's account screen: name, grade, profile picture, point balance, a horizontal
 * list of cards with their summed balance, and a badge for upcoming tickets. Each menu entry opens
 * another screen. Profile data comes from the injected QrCodePresenter. The fragment also uses the
 * presenter to fetch a card's QR code and to log out, and the presenter answers through showQrCode
 * and onLogoutSuccess. initViews attaches the presenter and builds the card adapter; refreshData
 * runs on resume and whenever the fragment is shown again, and rebinds the profile views and the
 * ticket badge. Activities started with request code 0 report back through onActivityResult, which
 * may switch the host's tab or start BookingActivity or FoodDrinkOnlyActivity.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingActivity;
import com.lanbetec.blitzandapp1.activity.EcouponActivity;
import com.lanbetec.blitzandapp1.activity.FavoriteCinemasActivity;
import com.lanbetec.blitzandapp1.activity.FavoriteMoviesActivity;
import com.lanbetec.blitzandapp1.activity.FoodDrinkOnlyActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.ManageCardActivity;
import com.lanbetec.blitzandapp1.activity.MyCGVPayActivity;
import com.lanbetec.blitzandapp1.activity.MyCGVPointsActivity;
import com.lanbetec.blitzandapp1.activity.NotificationActivity;
import com.lanbetec.blitzandapp1.activity.ProfileActivity;
import com.lanbetec.blitzandapp1.activity.TransactionHistoryActivity;
import com.lanbetec.blitzandapp1.activity.VoucherActivity;
import com.lanbetec.blitzandapp1.adapter.CardListAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterFragment;
import com.lanbetec.blitzandapp1.contract.QrCodeView;
import com.lanbetec.blitzandapp1.data.network.response.QrCodeResponse;
import com.lanbetec.blitzandapp1.dialog.ConfirmationDialogFragment;
import com.lanbetec.blitzandapp1.dialog.ShowQRDialogFragment;
import com.lanbetec.blitzandapp1.dialog.TicketDialogFragment;
import com.lanbetec.blitzandapp1.event.UpdateTicketEvent;
import com.lanbetec.blitzandapp1.model.TicketUpcomingCount;
import com.lanbetec.blitzandapp1.model.profile.CardData;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.presenter.QrCodePresenter;
import com.lanbetec.blitzandapp1.contract2.TicketsView;
import com.lanbetec.blitzandapp1.utils.GlideRequestsHelper;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import com.jaeger.library.StatusBarUtil;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import jp.wasabeef.glide.transformations.BlurTransformation;

public class MyCgvFragment extends BasePresenterFragment<QrCodePresenter> implements QrCodeView, ConfirmationDialogFragment.ConfirmationListener {

    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.btn_ticket_small)
    RoundedImageView ivTicket;
    @BindView(R.id.txt_ticket_small)
    TextView tvTicket;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_cgv_pay_value)
    TextView tvCgvPayValue;

    @BindView(R.id.tv_cgv_point_value)
    TextView tvCgvPointValue;

    @BindView(R.id.iv_profile_image)
    RoundedImageView ivProfileImage;

    /**
     * Shared with cardListAdapter, which is built on this same list object, so bindCards refills
     * it in place and then only needs notifyDataSetChanged; assigning a new list here would leave
     * the adapter showing the old one.
     */
    private List<CardData> cards = new ArrayList<>();
    private CardListAdapter cardListAdapter;

    /**
     * Filled by AndroidSupportInjection in preAttach and handed to the base class through
     * createPresenter, so it is null until preAttach has run.
     */
    @Inject
    QrCodePresenter presenter;

    /**
     * Starts true and is recomputed in setupCardList only when a profile exists; bindCards later
     * sends the current grade straight to the adapter.
     */
    private boolean isBasicGrade = true;

    public static MyCgvFragment newInstance() {
        MyCgvFragment fragment = new MyCgvFragment();
        return fragment;
    }

    @Override
    public void onConfirm(String tag) {
        // Skipped when getActivity() is null. Only a tag equal to the log_out string starts a logout; any
        // other tag is ignored.
        if (getActivity() != null) {
            if (getString(R.string.log_out).equals(tag)) {
                presenter.logout();
            }
        }
    }

    /**
     * Covers hide/show switching between fragments, where onResume is not called; the status bar
     * is put back into light mode before the data is refreshed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            if (getActivity() != null) {
                StatusBarUtil.setLightMode(getActivity());
                refreshData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            refreshData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_cgv;
    }

    @Override
    public void preAttach() {
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void initViews() {
        // Order matters: the presenter is attached, then the adapter is created, because bindCards
        // (reached through refreshData) dereferences cardListAdapter. The null event just runs the
        // badge update once, since the event argument is never read.
        attachPresenter();
        setupCardList();
        onUpdateTicketEvent(null);
    }

    @Override
    protected QrCodePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onLogoutSuccess() {
        logout();
    }

    @OnClick
    void onProfile() {
        startActivity(new Intent(getActivity(), ProfileActivity.class));
    }

    @OnClick
    void onCgvPay() {
        startActivity(new Intent(getActivity(), MyCGVPayActivity.class));
    }

    @OnClick
    void onCgvPoint() {
        startActivity(new Intent(getActivity(), MyCGVPointsActivity.class));
    }

    @OnClick
    void onManageCard() {
        // Request code 0 is shared by this, onEvoucher and onEcoupon, so onActivityResult treats
        // their result codes the same way.
        startActivityForResult(new Intent(getActivity(), ManageCardActivity.class), 0);
    }

    @OnClick
    void onTransactionHistory() {
        startActivity(new Intent(getActivity(), TransactionHistoryActivity.class));
    }

    @OnClick
    void onFavMovies() {
        startActivity(new Intent(getActivity(), FavoriteMoviesActivity.class));
    }

    @OnClick
    void onFavCinemas() {
        startActivity(new Intent(getActivity(), FavoriteCinemasActivity.class));
    }

    @OnClick
    void onEvoucher() {
        startActivityForResult(new Intent(getActivity(), VoucherActivity.class), 0);
    }

    @OnClick
    void onEcoupon() {
        startActivityForResult(new Intent(getActivity(), EcouponActivity.class), 0);
    }

    @OnClick
    void onLogout() {
        // onConfirm acts only on a tag equal to R.string.log_out, the same string passed here as
        // the last two arguments; the dialog lives in the child fragment manager.
        ConfirmationDialogFragment.newInstance(
                getString(R.string.log_out_question),
                getString(R.string.are_you_sure_want_),
                getString(R.string.cancel),
                getString(R.string.log_out),
                getString(R.string.log_out)
        ).show(getChildFragmentManager(), ConfirmationDialogFragment.class.getCanonicalName());
    }

    @OnClick
    void onTicket() {
        TicketDialogFragment.newInstance().show(getChildFragmentManager(), TicketDialogFragment.class.getCanonicalName());

    }

    @OnClick
    void onNotification() {
        startActivity(NotificationActivity.createIntent(getActivity()));
    }

    private void setupCardList() {
        // The grade is read once from the profile, and its code is compared with "01"; with no
        // profile the adapter starts with isBasicGrade true. Tapping a card and tapping its
        // iv_qr_scan child both request that card's QR code, and clicks on any other child view
        // match no case and do nothing.
        if (presenter.getProfile() != null) {
            isBasicGrade = presenter.getProfile().getMemberData().getMemberGradeCode().equals("01");
        }
        cardListAdapter = new CardListAdapter(cards, "", isBasicGrade);
        cardListAdapter.setOnItemClickListener((adapter, view, position) -> {
            showCardQr(cards.get(position).getMemberCardNo());
        });
        cardListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_qr_scan:
                    showCardQr(cards.get(position).getMemberCardNo());
                    break;
            }
        });
        // Cards scroll horizontally; nested scrolling is turned off so the list does not take part
        // in an enclosing scrolling parent's nested scrolling.
        rvCard.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvCard.setHasFixedSize(true);
        rvCard.setNestedScrollingEnabled(false);
        rvCard.setAdapter(cardListAdapter);
    }

    private void attachPresenter() {
        presenter.attachView(this);
    }

    private void refreshData() {
        updateProfileViews();
        onUpdateTicketEvent(null);
    }

    /**
     * Bind the cards to the adapter, calculate the total amount, and tell the adapter whether the member is Basic grade.
     *
     * @param profileModel - profile data
     */
    private void bindCards(ProfileModel profileModel) {
        cardListAdapter.setMemberCardNo(profileModel.getMemberData().getMemberCardNo());
        cards.clear();
        cards.addAll(profileModel.getFilteredCardData());
        // The sum is a long over getAmount of every filtered card. For example, two cards with
        // amounts 5000 and 2500 give 7500, which Utils.formatDecimalCurrency renders into
        // tvCgvPayValue, and an empty list shows the formatted 0.
        long total = 0;
        for (CardData card : cards) {
            total += card.getAmount();
        }
        tvCgvPayValue.setText(Utils.formatDecimalCurrency(total));
        cardListAdapter.setBasicGrade(profileModel.getMemberData().getMemberGradeCode().equals("01"));
        cardListAdapter.notifyDataSetChanged();
    }

    private void updateProfileViews() {
        ProfileModel profileModel = presenter.getProfile();
        // With no profile, the host is switched back to tab 0. This cast requires getActivity() to be a
        // MainActivity.
        if (profileModel == null) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).selectTab(0);
            }
        } else {
            // Picture, name, grade name and usable points are set first; bindCards then refreshes
            // the card list and the summed balance.
            GlideRequestsHelper.with(this)
                .load(profileModel.getMemberData().getProfile_pic())
                .centerCrop()
                .into(ivProfileImage)
            ;
            tvName.setText(profileModel.getMemberData().getMemberName());
            tvStatus.setText(profileModel.getMemberData().getMemberGradeName());
            tvCgvPointValue.setText(Utils.formatDecimalPts(profileModel.getMemberData().getuSEABLPNT()));
            bindCards(profileModel);
        }
    }

    private void showCardQr(String cardNo) {
        // The loading indicator stays up until the presenter calls back into showQrCode.
        showLoading();
        presenter.loadQrCode(cardNo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled. Result 1 switches the host, which must be a MainActivity
        // for the cast, to tab 0; result 3 starts BookingActivity; result 7 starts
        // FoodDrinkOnlyActivity; any other result does nothing.
        if (requestCode == 0) {
            if (resultCode == 1) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).selectTab(0);
                }
            } else if (resultCode == 3) {
                startActivity(BookingActivity.createIntent(getContext(), true, null, null));
            } else if (resultCode == 7) {
                startActivity(FoodDrinkOnlyActivity.newIntent(getContext()));
            }
        }
    }

    @Override
    public void showQrCode(String cardNo, QrCodeResponse.QrCodeData qrcodeData) {
        // Loading is hidden even when the dialog is not shown because the data is null or getContext() is
        // null.
        hideLoading();
        if (getContext() != null && qrcodeData != null) {
            ShowQRDialogFragment.newInstance(cardNo, qrcodeData.getQrCode()).show(getChildFragmentManager(), ShowQRDialogFragment.class.getCanonicalName());
        }
    }

    /**
     * Required by ConfirmationListener; a dismissed dialog needs no action here.
     */
    @Override
    public void onDismiss(String tag) {

    }

    @Subscribe
    public void onUpdateTicketEvent(UpdateTicketEvent event) {
        // The host activity must implement TicketsView, or the cast throws ClassCastException. A
        // null count or a count of 0 or less hides both badge views; a count of 2 shows "2" over
        // the upcoming ticket's image, blurred with BlurTransformation.
        if (getActivity() != null) {
            TicketUpcomingCount upcomingCount = ((TicketsView) getActivity()).getUpcomingCount();
            if (upcomingCount != null && upcomingCount.getCount() > 0) {
                tvTicket.setVisibility(View.VISIBLE);
                tvTicket.setText(String.valueOf(upcomingCount.getCount()));
                Glide.with(this).load(upcomingCount.getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .into(ivTicket);
                ivTicket.setVisibility(View.VISIBLE);
            } else {
                tvTicket.setVisibility(View.GONE);
                ivTicket.setVisibility(View.GONE);
            }
        }

    }
}
