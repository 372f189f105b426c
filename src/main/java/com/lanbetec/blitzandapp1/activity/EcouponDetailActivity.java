/*
 * Shows the details of one coupon. initViews attaches the activity to the injected
 * CouponPresenter. It then reads the CouponData that createIntent stored under the "parcelable"
 * extra and requests the detail by coupon number, or by discount code when there is no number. The
 * presenter answers through showCouponDetail or showCoupon. Those fill the description, how-to and
 * terms from the response, and fill the title and validity date from the passed CouponData. Share
 * and Buy both read that same couponData, and onTokenExpired clears the session and opens login.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.CouponView;
import com.lanbetec.blitzandapp1.model.CouponDetail;
import com.lanbetec.blitzandapp1.model.profile.CouponData;
import com.lanbetec.blitzandapp1.presenter.CouponPresenter;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.Utils;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;
import dagger.android.AndroidInjection;

public class EcouponDetailActivity extends BasePresenterActivity<CouponPresenter> implements CouponView {

    @BindView(R.id.iv_action_right)
    ImageView ivActionRight;
    @BindView(R.id.tv_title_coupon)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_how_to_content)
    TextView tvHowTo;
    @BindView(R.id.tv_tnc_content)
    TextView tvTnc;
    @BindView(R.id.iv_barcode)
    ImageView ivBarcode;
    @BindView(R.id.tv_coupon_no)
    TextView tvCouponNo;
    @Inject
    CouponPresenter presenter;
    /**
     * Stays null when the intent carries no extras or no parcel; then no detail is requested, and
     * share and buy treat the coupon as absent.
     */
    private CouponData couponData = null;

    private void loadCouponData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            couponData = bundle.getParcelable("parcelable");
        }

        // Details are looked up by coupon number, or by discount code when there is none
        if (couponData != null) {
            if (!TextUtils.isEmpty(couponData.getCouponNumber())) {
                // The loading indicator is hidden again in showCouponDetail or onTokenExpired;
                // when both number and code are empty nothing is requested and no loading is
                // shown.
                showLoading();
                presenter.loadCouponDetail(couponData.getCouponNumber());
            } else if (!TextUtils.isEmpty(couponData.getDiscountCode())) {
                showLoading();
                presenter.loadCouponDetail(couponData.getDiscountCode());
            }
        }
    }

    private void setupShareButton() {
        ivActionRight.setVisibility(View.VISIBLE);
        // iv_action_right is bound to onShare in this screen, so giving it the share icon makes it
        // the share button.
        ivActionRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_share));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ecoupon_detail;
    }

    @Override
    public void showCouponDetail(CouponDetail couponDetail) {
        hideLoading();

        // A null response leaves the detail texts as they were, but loading is still hidden and
        // title and date are still filled from couponData.
        if (couponDetail != null) {
            tvContent.setText(couponDetail.getDescription());
            tvHowTo.setText(couponDetail.getHow_to_use());
            tvTnc.setText(couponDetail.getTerms_and_conditions());
        }

        if (couponData != null) {
            if (!TextUtils.isEmpty(couponData.getExpiredDate())) {
                // The stored expiry is eight digits in yyyyMMdd order and is shown as dd/MM/yyyy
                // inside the valid_until_format string; an empty value shows "-" instead.
                tvDate.setText(getString(R.string.valid_until_format, DateFormatUtils.convertDateFormat(couponData.getExpiredDate(), "yyyyMMdd", "dd/MM/yyyy")));
            } else {
                tvDate.setText("-");
            }
            tvTitle.setText(couponData.getDiscountName());
        }
    }

    /**
     * CouponView's callback for the same detail; shown like showCouponDetail.
     */
    @Override
    public void showCoupon(CouponDetail coupon) {
        showCouponDetail(coupon);
    }

    @Override
    public void preCreate() {
        // presenter is null until this injection runs, and attachView in initViews dereferences
        // it.
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        attachView();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        loadCouponData();
        setupShareButton();
    }

    @Override
    public void onTokenExpired() {
        hideLoading();
        clearSession();

        Intent intent = LoginActivity.newIntent(this, true);
        // Request code 1 is used for the login screen opened after the session is cleared.
        startActivityForResult(intent, 1);
    }

    @Override
    protected CouponPresenter createPresenter() {
        // Returning the injected instance makes the base class and this activity share one
        // presenter.
        return presenter;
    }

    public void attachView() {
        presenter.attachView(this);
    }

    public static Intent createIntent(Context context, CouponData couponData) {
        Intent intent = new Intent(context, EcouponDetailActivity.class);
        // The key must match the one loadCouponData reads, or the detail screen receives no
        // coupon.
        intent.putExtra("parcelable", couponData);

        return intent;
    }

    @OnClick
    void onBack() {
        finish();
    }

    @OnClick
    void onShare() {
        if (couponData != null) {
            // Only a coupon number is shared; a coupon that has just a discount code shares
            // nothing.
            if (!TextUtils.isEmpty(couponData.getCouponNumber())) {
                Utils.shareContent(this, couponData.getCouponNumber());
            }
        }
    }

    @OnClick
    void onBuy() {
        // Result code tells the caller which purchase flow the coupon targets
        setResult(couponData != null && "02".equals(couponData.getDiscountTargetCode()) ? 7 : 3);
        finish();
    }
}
