/*
 * Shows the detail screen of one cinema, whose id arrives in the start intent, by placing a
 * CinemaDetailFragment as the single root of a FragNavController inside fl_main. Without an id the
 * activity finishes. It also hands its Dagger injector to the fragments it hosts so they can be
 * injected.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseActivity;
import com.lanbetec.blitzandapp1.fragment.CinemaDetailFragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.jaeger.library.StatusBarUtil;
import com.ncapdevi.fragnav.FragNavController;

public class CinemaDetailActivity extends BaseActivity implements HasAndroidInjector {
    /**
     * Returned from androidInjector, which lets fragments inside this activity obtain their
     * dependencies.
     */
    @Inject
    DispatchingAndroidInjector<Object> injector;

    FragNavController fragmentNavigator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        initFragment();
    }

    private void initFragment() {
        Bundle extras = getIntent().getExtras();
        String id = null;
        if (extras != null) {
            id = extras.getString("id");
        }
        // An absent id closes the screen, whether or not there are extras.
        if (id != null) {
            fragmentNavigator = new FragNavController(getSupportFragmentManager(), R.id.fl_main);
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(CinemaDetailFragment.newInstance(id));
            fragmentNavigator.setRootFragments(fragments);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fragmentNavigator is set only in initFragment when an id is present; without one
        // the activity is already finishing.
        if (fragmentNavigator != null) {
            // Index 0 selects the only root fragment, and the saved state lets the controller
            // restore its stack after recreation.
            fragmentNavigator.initialize(0, savedInstanceState);
        }
    }

    /**
     * Puts the id under "id", the key that initFragment reads.
     */
    public static Intent getStartIntent(Context context, String id) {
        Intent intent = new Intent(context, CinemaDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }
}
