/*
 * Shows the details of one voucher whose id arrives in the launching intent, and reports a result
 * code when the buy button is pressed. Once injection has filled presenter, initViews registers
 * this activity as the presenter's view and asks the presenter for the voucher. The answer comes
 * back through showVoucherDetail, and failures come back through showMessage, showError or
 * onSessionExpired. The VoucherDetail that arrives is stored, and onBuy later reads it to pick the
 * result code.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.VoucherDetailView;
import com.lanbetec.blitzandapp1.model.VoucherDetail;
import com.lanbetec.blitzandapp1.presenter.VoucherPresenter2;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.bumptech.glide.Glide;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import com.jaeger.library.StatusBarUtil;

public class VoucherDetailActivity extends BasePresenterActivity<VoucherPresenter2> implements VoucherDetailView {

    /**
     * Filled by AndroidInjection in preCreate and returned by createPresenter. It is null until
     * that injection has run.
     */
    @Inject
    VoucherPresenter2 presenter;

    /**
     * Starts empty, and Bundle.getString can set it to null when the extra is absent.
     * TextUtils.isEmpty treats both the same way.
     */
    String voucherId = "";

    @BindView(R.id.iv_action_right)
    ImageView ivActionRight;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_barcode)
    ImageView ivBarcode;
    @BindView(R.id.tv_how_to_content)
    TextView tvHowTo;
    @BindView(R.id.tv_tnc_content)
    TextView tvTnc;
    @BindView(R.id.tv_voucher_no)
    TextView tvVoucherNo;

    /**
     * Stays null until a non-null detail arrives. While it is null, onBuy finishes without setting
     * a result.
     */
    private VoucherDetail voucherDetail = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher_detail;
    }

    @Override
    public void preCreate() {
        // Must run before initViews, because attachPresenter and loadVoucherDetail dereference
        // presenter.
        AndroidInjection.inject(this);
    }

    @Override
    public void showMessage(String message) {
        // The loader is hidden before the base class shows the text, so a failed load does not
        // leave the spinner on screen.
        loader.setVisibility(View.GONE);
        super.showMessage(message);
    }

    @Override
    public void initViews() {
        // Attaching comes first so the presenter already has a view when loadVoucherDetail
        // triggers its reply.
        attachPresenter();

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setDarkMode(this);

        loadVoucherDetail();

        initListeners();
    }

    @Override
    public void showError(String message, int error) {
        loader.setVisibility(View.GONE);
        super.showError(message, error);
    }

    @Override
    public void onSessionExpired() {
        dismissLoading();
        clearLoginState();
        startActivityForResult(LoginActivity.newIntent(this, true), 1);
    }

    @Override
    protected VoucherPresenter2 createPresenter() {
        return presenter;
    }

    private void loadVoucherDetail() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            voucherId = bundle.getString("id");
        }

        // Skips the request for a missing or empty id, which leaves the loader hidden and the
        // screen empty. For example, createIntent(ctx, "A1") leads to loadVoucher("A1").
        if (!TextUtils.isEmpty(voucherId)) {
            loader.setVisibility(View.VISIBLE);
            presenter.loadVoucher(voucherId);
        }

    }

    private void initListeners() {

    }

    /**
     * Puts the id under the same "id" key that loadVoucherDetail reads.
     */
    public static Intent createIntent(Context context, String id) {
        Intent detailsIntent = new Intent(context, VoucherDetailActivity.class);
        detailsIntent.putExtra("id", id);
        return detailsIntent;
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void showVoucherDetail(VoucherDetail voucherDetail) {
        // The loader is hidden even for a null detail, in which case the views keep their layout
        // defaults.
        loader.setVisibility(View.GONE);
        if (voucherDetail != null) {
            this.voucherDetail = voucherDetail;
            tvTitle.setText(voucherDetail.getName());
            // Rewrites the expiry from year-month-day order to day/month/year before it is placed
            // into the valid-until string.
            String date = DateFormatUtils.convertDateFormat(voucherDetail.getExpired_date(), "yyyy-MM-dd", "dd/MM/yyyy");
            tvDate.setText(getString(R.string.valid_until_format, date));

            // barcode is a data URI; only the part after the comma is Base64
            String barcode = voucherDetail.getBarcode();
            // indexOf returns -1 when there is no comma, and adding 1 turns that into 0, so the
            // whole string is decoded. For example, "prefix,payload" decodes only "payload".
            byte[] decodedString = Base64.decode(barcode.substring(barcode.indexOf(',') + 1), Base64.DEFAULT);
            Glide.with(this).load(decodedString).into(ivBarcode);

            // The formatted voucher-code string goes through fromHtml, so markup in that resource
            // is rendered rather than shown as text.
            tvVoucherNo.setText(Utils.fromHtml(getString(R.string.voucher_code_format, voucherDetail.getNumber())));
            tvContent.setText(voucherDetail.getDescription());
            tvHowTo.setText(voucherDetail.getHow_to_use());
            tvTnc.setText(voucherDetail.getTerms_and_conditions());
        }
    }

    /**
     * Bound to btn_back by VoucherDetailActivity_ViewBinding, because the annotation itself lists
     * no id.
     */
    @OnClick
    void onBack() {
        onBackPressed();
    }

    /**
     * Bound to bt_buy by VoucherDetailActivity_ViewBinding. Without a loaded detail, the activity
     * closes with whatever result was already set.
     */
    @OnClick
    void onBuy() {
        if (voucherDetail != null) {
            // Type "02" gives result 7 and any other type gives 3. The caller tells the two cases
            // apart by these codes.
            setResult(voucherDetail.getType().equals("02")?7:3);
        }
        finish();
    }

}
