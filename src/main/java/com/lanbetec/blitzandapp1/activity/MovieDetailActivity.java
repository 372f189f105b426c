/*
 * Hosts a MovieDetailFragment for one movie id taken from the launching intent. initViews sets up
 * the status bar, reads the id and then places the fragment in fl_root, so the id is known before
 * the fragment is built. The activity also provides the dagger injector for what it hosts through
 * androidInjector.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseActivity;
import com.lanbetec.blitzandapp1.fragment.MovieDetailFragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import com.jaeger.library.StatusBarUtil;

public class MovieDetailActivity extends BaseActivity implements HasAndroidInjector {

    DispatchingAndroidInjector<Object> androidInjector;
    /**
     * Starts empty and stays empty when the intent has no extras. If extras exist but lack "id",
     * getString sets it to null.
     */
    private String movieId = "";

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();

        if (extras != null)
            movieId = extras.getString("id");
    }

    private void addDetailFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // replace swaps out whatever fragment fl_root holds and tags the new one with the
        // fragment's canonical class name.
        fragmentTransaction.replace(R.id.fl_root,
                MovieDetailFragment.newInstance(movieId),
                MovieDetailFragment.class.getCanonicalName());

        fragmentTransaction.commit();
    }

    public static Intent createIntent(Context context, String movieId) {
        Intent intent = new Intent(context, MovieDetailActivity.class);
        // Writes the "id" key that readIntentExtras reads back.
        intent.putExtra("id", movieId);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_movie_detail_container;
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
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        readIntentExtras();
        addDetailFragment();
    }
}
