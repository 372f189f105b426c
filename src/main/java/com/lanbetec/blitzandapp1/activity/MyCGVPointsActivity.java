/*
 * Points screen that loads the member's point history through the presenter and then builds a
 * two-tab pager: a history tab fed with the loaded entries and an expiry tab. initViews attaches
 * the presenter and starts loading, and showPointHistory copies the result into pointHistories
 * before setupTabs creates the pager and fills in the formatted point total. It also serves member
 * data to other parts of the app by implementing MemberProvider, and sends the user to login when
 * the session expires.
 */
package com.lanbetec.blitzandapp1.activity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.DefaultFragmentPagerAdapter;
import com.lanbetec.blitzandapp1.adapter.TitledFragmentPagerAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.PointHistoryView;
import com.lanbetec.blitzandapp1.contract2.MemberProvider;
import com.lanbetec.blitzandapp1.presenter.PointHistoryPresenter;
import com.lanbetec.blitzandapp1.fragment.PointExpiryFragment;
import com.lanbetec.blitzandapp1.fragment.PointHistoryFragment;
import com.lanbetec.blitzandapp1.model.CgvPointHistory;
import com.lanbetec.blitzandapp1.model.profile.MemberData;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjection;
import com.jaeger.library.StatusBarUtil;

public class MyCGVPointsActivity extends BasePresenterActivity<PointHistoryPresenter> implements PointHistoryView, MemberProvider {

  @BindView(R.id.tl_points) TabLayout tlPoints;
  @BindView(R.id.vp_points) ViewPager vpPoints;
  @BindView(R.id.tv_points) TextView tvPoints;

  PointHistoryPresenter presenter;

  /**
   * This list object is handed to PointHistoryFragment.newInstance, and showPointHistory refills
   * it before the tabs are built.
   */
  private ArrayList<CgvPointHistory> pointHistories = new ArrayList<>();

  /**
   * Builds a new adapter on each call, so every non-null history result replaces the pager
   * contents.
   */
  private void setupTabs() {

    TitledFragmentPagerAdapter pagerAdapter =
      new DefaultFragmentPagerAdapter(getSupportFragmentManager());

    pagerAdapter.addFragment(
      PointHistoryFragment.newInstance(pointHistories),
      getResources().getString(R.string.history)
    );
    pagerAdapter.addFragment(
      PointExpiryFragment.newInstance(),
      getResources().getString(R.string.expiry)
    );
    vpPoints.setAdapter(pagerAdapter);
    tlPoints.setupWithViewPager(vpPoints);
    // The point total appears only once history has arrived, since this runs from
    // showPointHistory.
    tvPoints.setText(presenter.getFormattedPoints());
  }

  private void attachPresenter() {
    presenter.attachView(this);
  }

  private void loadPoints() {
    showLoading();
    presenter.loadPointHistory();
  }

  @OnClick
  void onBack() {
    finish();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_cgv_points;
  }

  @Override
  public void preCreate() {
    AndroidInjection.inject(this);
  }

  @Override
  public void initViews() {
    attachPresenter();

    StatusBarUtil.setTranslucentForImageView(this, 0, null);
    StatusBarUtil.setLightMode(this);
    // Runs after attachPresenter, because the result comes back through this activity as the
    // presenter's view.
    loadPoints();
  }

  @Override
  protected PointHistoryPresenter createPresenter() {
    return presenter;
  }

  @Override
  public void showPointHistory(List<CgvPointHistory> pointHistory) {
    dismissLoading();
    // A null result only dismisses loading, so the tabs and point total stay unset.
    if (pointHistory != null) {
      pointHistories.clear();
      pointHistories.addAll(pointHistory);
      setupTabs();
    }
  }

  @Override
  public void onSessionExpired() {
    dismissLoading();
    clearLoginState();
    // Login is started for a result with request code 1.
    startActivityForResult(LoginActivity.newIntent(this, true), 1);
  }

  @Override
  public MemberData getMemberData() {
    // Delegates to the presenter's getMemberData2 on each call.
    return presenter.getMemberData2();
  }
}
