/*
 * Hosts a single PromoNewsFragment in fl_root. The launching intent carries one boolean under the
 * key "boolean", which initViews reads before adding the fragment and passes on as the fragment's
 * second argument; the first argument is always true. The activity also serves as the Dagger
 * injector host, so fragments inside it obtain their injector from androidInjector().
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseActivity;
import com.lanbetec.blitzandapp1.fragment.PromoNewsFragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;

public class PromoNewsActivity extends BaseActivity implements HasAndroidInjector {

  /**
   * False unless the launch intent carried true; it must be read before addFragment runs, because
   * the fragment is built from it.
   */
  private boolean flag = false;

  @Inject
  DispatchingAndroidInjector<Object> injector;

  @Override
  public AndroidInjector<Object> androidInjector() {
    return injector;
  }

  /**
   * Writes the extra under the key "boolean", which readIntentExtras reads back, so renaming the
   * key means changing both.
   */
  public static Intent createIntent(Context context, boolean flag) {
    Intent intent = new Intent(context, PromoNewsActivity.class);
    intent.putExtra("boolean", flag);
    return intent;
  }

  private void readIntentExtras() {
    Bundle data = getIntent().getExtras();
    if (data != null) {
      flag = data.getBoolean("boolean");
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_promo_news;
  }

  @Override
  public void preCreate() {
    AndroidInjection.inject(this);
  }

  @Override
  public void initViews() {
    StatusBarUtil.setTranslucentForImageView(this, 0, null);
    readIntentExtras();
    addFragment();
  }

  private void addFragment() {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // replace is used with the class name as tag, so running addFragment again swaps out the
    // fragment in fl_root rather than stacking a second one.
    String tag = PromoNewsFragment.class.getCanonicalName();
    transaction.replace(R.id.fl_root, PromoNewsFragment.newInstance(true, flag), tag);
    transaction.commit();
  }
}
