package com.lanbetec.blitzandapp1.base;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.NotLoggedIdActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for content fragments. It handles layout binding, event bus, loader toggling, and
 * delegation to the host BaseActivity.
 */
public abstract class BaseFragment extends Fragment implements UpdateView {
    private Context context;

    private Unbinder unbinder;

    g.b.k.a disposables;

    /**
     * Registered already at construction, before any view exists. V2 registers again if F2 has
     * unregistered it.
     */
    public BaseFragment() {
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // With layout id 0 the fragment returns no view and nothing is bound.
        if (getLayoutId() != 0) {
            view = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public Context D0() {
        return context;
    }

    @Override
    public void F2() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        clearDisposables();
        super.F2();
    }

    /**
     * Does nothing when d2() is null or the view has no R.id.loader.
     */
    public void hideLoading() {
        if (d2() != null) {
            View loader = d2().findViewById(R.id.loader);
            if (loader != null) {
                loader.setVisibility(View.GONE);
            }
        }
    }

    public void logout() {
        if (k0() != null && k0() instanceof BaseActivity) {
            ((BaseActivity) k0()).logoutToMain();
        }
    }

    public abstract int getLayoutId();

    @Override
    public void V2() {
        super.V2();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public Location getLocation() {
        if (k0() != null && k0() instanceof BaseActivity) {
            return ((BaseActivity) k0()).getLocation();
        } else {
            return null;
        }
    }

    @Override
    public void showMessage(String message) {
        if (k0() != null) {
            ((BaseActivity) k0()).showMessage(message);
        }
    }

    @Override
    public void W2() {
        super.W2();
    }

    public void preAttach() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public boolean isTokenValid() {
        if (k0() != null && k0() instanceof BaseActivity) {
            return ((BaseActivity) k0()).isTokenValid();
        } else {
            return false;
        }
    }

    /**
     * Only the token check counts here, unlike BaseActivity, which also checks the session. No
     * login state is cleared.
     */
    public boolean checkLogin(boolean show) {
        boolean isTokenValid = isTokenValid();
        if(!isTokenValid) {
            Intent intent = show ? LoginActivity.newIntent(D0(), true) :
                    NotLoggedIdActivity.createIntent(D0());
            startActivityForResult(intent, 1);
        }
        return isTokenValid;
    }

    @Override
    public void showError(String message, int code) {
        if (k0() != null) {
            ((BaseActivity) k0()).showError(message, code);
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void baseSubscribe(Object event) { }

    @Override
    public void showUpdateDialog(boolean canDismiss) {
    }

    public abstract void initViews();

    public void showLoading() {
        if (d2() != null) {
            View loader = d2().findViewById(R.id.loader);
            if (loader != null) {
                loader.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Covers a fragment whose disposables were never assigned.
     */
    protected void clearDisposables() {
        if (disposables == null) {
            return;
        }

        disposables.d();
    }

    @Override
    public void onAttach(Context context) {
        // preAttach runs before super.onAttach; the context is kept for D0().
        preAttach();
        super.onAttach(context);

        BaseActivity activity = (BaseActivity) k0();
        this.context = context;
    }
}
