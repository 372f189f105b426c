/*
 * Runs the food and drink step of a booking: a countdown carried over from the previous screen,
 * three tabs of FoodDrinksFragment pages, and a total price. initData reads the remaining time
 * from the intent before setupViews hands it to the timer, and onNext passes it on to
 * PaymentActivity. The countdown stops in onPause and restarts in onResume. Cancel opens a
 * confirmation dialog, and a FlagState event finishes the activity.
 */
package com.lanbetec.blitzandapp1.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.TabFragmentPagerAdapter;
import com.lanbetec.blitzandapp1.base.BaseActivity;
import com.lanbetec.blitzandapp1.dialog.CancelBookDialogFragment;
import com.lanbetec.blitzandapp1.event.FlagState;
import com.lanbetec.blitzandapp1.event.SnackHolder;
import com.lanbetec.blitzandapp1.fragment.FoodDrinksFragment;
import com.lanbetec.blitzandapp1.model.dummy.FoodDrinkModel;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.view.CountingTextView;
import com.google.android.material.tabs.TabLayout;

import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FoodDrinkActivity extends BaseActivity {
    @BindView(R.id.vp_food)
    ViewPager vpFood;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.btn_action)
    TextView btnAction;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.ct_timer)
    CountingTextView ctTimer;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Read from the "time" extra; it is 0 when the extra or all extras are absent.
     */
    private long remainingTime;
    /**
     * Starts empty in initData; updateTotalPrice sums over it.
     */
    private List<FoodDrinkModel> foodDrinks;

    TabFragmentPagerAdapter pagerAdapter;

    private void initData() {
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            remainingTime = extra.getLong("time", 0);
        }
        foodDrinks = new ArrayList<>();
    }

    private void setupViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(R.string.cancel);

        ctTimer.setEndTime(remainingTime);
        updateTotalPrice();

        btnAction.setTextColor(ContextCompat.getColor(this, R.color.dark_charcoal));

        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        // Tab order is All, Food, Drinks, built with fragment arguments 2, 0 and 1.
        pagerAdapter.addFragment(FoodDrinksFragment.newInstance(2), getString(R.string.all));
        pagerAdapter.addFragment(FoodDrinksFragment.newInstance(0), getString(R.string.food));
        pagerAdapter.addFragment(FoodDrinksFragment.newInstance(1), getString(R.string.drinks));
        // A limit of 3 with three pages keeps every tab's fragment alive while switching.
        vpFood.setOffscreenPageLimit(3);
        vpFood.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(vpFood);
    }

    private void updateNextButton(int totalPrice) {
        // Shows Next for a positive total and Skip otherwise.
        btnNext.setText(totalPrice > 0 ? R.string.next : R.string.skip);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_food_drink;
    }

    @Override
    public void initViews() {
        // initData must run first because setupViews reads remainingTime and foodDrinks.
        initData();
        setupViews();
    }

    public void updateTotalPrice() {
        // Sums quantity times price as an int; for example, 2 items at 15000 plus 1 at 20000 give
        // 50000.
        int totalPrice = 0;
        for (FoodDrinkModel item : foodDrinks) {
            totalPrice += (item.getNum() * item.getPrice());
        }
        tvPrice.setText(Utils.formatDecimalCurrency(totalPrice));
        updateNextButton(totalPrice);
    }

    @OnClick
    void onAction() {
        CancelBookDialogFragment.newInstance()
                .show(getSupportFragmentManager(), CancelBookDialogFragment.class.getCanonicalName());
    }

    @OnClick
    void onBtnBack() {
        onBackPressed();
    }

    @Subscribe
    public void onCancelBookEvent(FlagState flagHolder) {
        // Any FlagState event closes the screen; its contents are ignored.
        finish();
    }

    @Subscribe
    public void onFoodUpdateEvent(SnackHolder snackHolder) {
        // Intentionally does nothing
    }

    @OnClick
    void onNext() {
        // Passes remainingTime as read from the intent.
        startActivity(PaymentActivity.createIntent(this, remainingTime, false));
    }

    @Override
    protected void onPause() {
        // The null check covers views that are no longer bound.
        if (ctTimer != null) {
            ctTimer.stopCountdown();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The countdown restarts only after the superclass resume.
        super.onResume();

        if (ctTimer != null) {
            ctTimer.restartCountdown();
        }
    }
}
