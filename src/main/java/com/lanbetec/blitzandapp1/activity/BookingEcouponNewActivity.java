/*
 * Screen where the user types a coupon code and submits it to CheckoutPresenter, opened by the
 * caller for a result. The next button is enabled only while the field holds text, which a
 * text-change subscription keeps up to date. A successful submit arrives in onCheckoutComplete,
 * which returns RESULT_OK and closes.
 */
package com.lanbetec.blitzandapp1.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.MessageView;
import com.lanbetec.blitzandapp1.presenter.CheckoutPresenter;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.utils.Validators;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BookingEcouponNewActivity extends BasePresenterActivity<CheckoutPresenter> implements MessageView {
    @Inject CheckoutPresenter presenter;
    @BindView(R.id.et_coupon)
    EditText etCoupon;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.iv_action_right)
    ImageView ivActionRight;

    private void updateNextButton() {
        // An empty field disables the button and switches it to the inactive colour and grey
        // background.
        setNextEnabled(Validators.isNotEmpty(etCoupon.getText()));
    }

    private void bindCouponInput() {
        // Every text change, including the current value emitted on subscribe, re-evaluates the
        // button, so it starts disabled for an empty field.
        addDisposable(RxTextView.textChanges(etCoupon).observeOn(AndroidSchedulers.mainThread()).subscribe(c -> updateNextButton()));
    }

    private void setupViews() {
        ivActionRight.setVisibility(View.VISIBLE);
        ivActionRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_dark));
        // Typed input is forced to upper case, so the code that onNext sends is upper case.
        etCoupon.setFilters(new InputFilter[]{ new InputFilter.AllCaps() });
    }

    private void setNextEnabled(boolean enabled) {
        int color = enabled ? R.color.red_harley : R.color.dark_inactive;
        btNext.setEnabled(enabled);
        btNext.setTextColor(getResources().getColor(color));
        btNext.setBackgroundResource(enabled ? R.drawable.btn_red : R.drawable.btn_gray);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ecoupon_new;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        attachPresenter();
        // The slide-up entry animation pairs with the slide-down exit in onClose.
        overridePendingTransition(R.anim.slide_up, android.R.anim.fade_out);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        setupViews();
        bindCouponInput();
    }

    @Override
    public void onTokenExpired() {
        dismissLoading();
        clearLoginState();
        startActivityForResult(LoginActivity.newIntent(this, true), 5);
    }

    @Override
    protected CheckoutPresenter createPresenter() {
        return presenter;
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    @OnClick
    void onClose() {
        finish();
        // The exit animation is wrapped so that a failure there cannot interrupt the close, which
        // finish has already requested.
        try { overridePendingTransition(android.R.anim.fade_in, R.anim.slide_down); }
        catch (Exception e) { e.printStackTrace(); }
    }

    @OnClick
    void onNext() {
        showLoading();
        // Sends the code as typed; the answer comes back through onCheckoutComplete.
        presenter.submitBooking(etCoupon.getText().toString());
    }

    @Override
    public void onCheckoutComplete(String message) {
        dismissLoading();
        Utils.showToast(this, message, true);
        // RESULT_OK tells BookingEcouponActivity to read the applied coupon from the order.
        setResult(RESULT_OK);
        finish();
    }
}
