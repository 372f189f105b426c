/*
 * Shows a splash image, makes sure runtime permissions are granted and then opens the main screen,
 * passing along any "url" extra it was started with. initViews attaches the injected presenter,
 * locks portrait orientation, and either requests permissions or, when they are already held,
 * calls presenter.openHome. After a permission answer that the helper accepts, a 500 ms timer
 * leads to navigateToMain, as does the contract's onNavigate callback. navigateToMain starts the
 * main activity and finishes this one.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import javax.inject.Inject;

import butterknife.BindView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.EmptyView;
import com.lanbetec.blitzandapp1.presenter.NavigationPresenter;
import com.lanbetec.blitzandapp1.utils.PermissionRequester;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends BasePresenterActivity<NavigationPresenter> implements EmptyView {

    @BindView(R.id.ivSplash)
    GifImageView ivSplash;
    @Inject
    NavigationPresenter presenter;

    private boolean isFirstLaunch = true;
    /**
     * Stays empty unless the launching intent has extras; then it takes their "url" value, which
     * is null if that key is missing.
     */
    private String url = "";

    private PermissionRequester permissionHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void initViews() {
        attachPresenter();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        permissionHelper = new PermissionRequester(this);
        // A false check sends the system permission request, whose answer arrives in
        // onRequestPermissionsResult.
        if (!permissionHelper.checkPermissions()) {
            permissionHelper.requestPermissions();
        } else {
            presenter.openHome();
        }
    }

    @Override
    protected NavigationPresenter createPresenter() {
        return presenter;
    }

    /**
     * Waits 500 ms, then opens the main screen.
     */
    public void delayThenNavigate() {
        // The timer ticks on a new thread, but navigation is observed on the main thread, and the
        // subscription is handed to addDisposable.
        addDisposable(Observable.timer(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> navigateToMain(isFirstLaunch)));
    }

    public void attachPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void onNavigate() {
        navigateToMain(isFirstLaunch);
    }

    public void navigateToMain(boolean isFirstRun) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("url");
        }
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        intent.putExtra("url", url);
        // CLEAR_TOP with NEW_TASK closes any activities above an existing MainActivity in its
        // task, and finish drops the splash from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // A false return from the helper passes the result to the superclass; a true one starts
        // the delayed navigation.
        if (!permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults))
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        else
            delayThenNavigate();
    }

    /**
     * Declared by the contract; no presenter calls it.
     */
    @Override
    public void showEmpty() {
        dismissLoading();
    }
}
