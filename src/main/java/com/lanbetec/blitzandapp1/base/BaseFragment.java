/*
 * Base for fragments. The constructor registers with EventBus, onCreateView inflates and binds
 * getLayoutId() unless it is 0, and onViewCreated calls initViews. onDestroyView unbinds,
 * unregisters and clears subscriptions, and onStart registers again when needed, so registration
 * follows the view's lifetime. Loading is shown by toggling an R.id.loader view in the layout.
 * Messages, errors, logout, login state and location go to the host BaseActivity.
 */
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
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment implements UpdateView {
    /**
     * Set in onAttach and returned by the getContext override. Nothing here clears it on detach.
     */
    private Context context;

    private Unbinder unbinder;

    /**
     * Package-visible, and nothing in this class creates it, so clearDisposables returns early
     * while it is null.
     */
    CompositeDisposable disposables;

    /**
     * Registered already at construction, before any view exists. onStart registers again if onDestroyView has
     * unregistered it.
     */
    public BaseFragment() {
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null with a layout id of 0, giving no view and no binding.
        View view = null;
        if (getLayoutId() != 0) {
            view = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    /**
     * Returns the context saved in onAttach, which is null before the first attach.
     */
    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Balanced by the guarded register in onStart when the fragment starts again.
        EventBus.getDefault().unregister(this);
        clearDisposables();
        super.onDestroyView();
    }

    /**
     * Does nothing when getView() is null or the view has no R.id.loader.
     */
    public void hideLoading() {
        if (getView() != null) {
            View loader = getView().findViewById(R.id.loader);
            if (loader != null) {
                loader.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Acts only inside a BaseActivity, where it runs logoutToMain.
     */
    public void logout() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logoutToMain();
        }
    }

    public abstract int getLayoutId();

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The host activity as a BaseActivity; null while the fragment is not attached.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public Location getLocation() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getLocation();
        } else {
            return null;
        }
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showMessage(message);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Hook run at the start of onAttach, before super.onAttach; empty here.
     */
    public void preAttach() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public boolean isTokenValid() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).isTokenValid();
        } else {
            return false;
        }
    }

    /**
     * Only the token check applies here, and login state is not cleared. A failure opens the login
     * screen (show) or the not-logged-in screen with request code 1, for this fragment's
     * onActivityResult.
     */
    public boolean checkLogin(boolean show) {
        boolean isTokenValid = isTokenValid();
        if(!isTokenValid) {
            Intent intent = show ? LoginActivity.newIntent(getContext(), true) :
                    NotLoggedIdActivity.createIntent(getContext());
            startActivityForResult(intent, 1);
        }
        return isTokenValid;
    }

    @Override
    public void showError(String message, int code) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showError(message, code);
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void baseSubscribe(Object event) { }

    @Override
    public void showError(String message) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showError(message);
        }
    }

    @Override
    public void showErrorResponse(String message, int errorCode) {
        showError(message, errorCode);
    }

    @Override
    public void showResponseError(String message, int errorCode) {
        showError(message, errorCode);
    }

    /**
     * Like BaseActivity: the stored login is cleared and the login screen opens with request code
     * 1, here for this fragment's onActivityResult.
     */
    @Override
    public void onTokenExpired() {
        // Hides this fragment's inline loader as well as the host's loading dialog.
        hideLoading();
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissLoading();
            ((BaseActivity) getActivity()).clearLoginState();
            startActivityForResult(LoginActivity.newIntent(getContext(), true), 1);
        }
    }

    @Override
    public void onSessionExpired() {
        onTokenExpired();
    }

    @Override
    public void showTokenExpired() {
        onTokenExpired();
    }

    @Override
    public void showUpdateDialog(boolean updateForced) {
    }

    public abstract void initViews();

    /**
     * Has an effect only when the view exists and contains R.id.loader; it mirrors hideLoading.
     */
    public void showLoading() {
        if (getView() != null) {
            View loader = getView().findViewById(R.id.loader);
            if (loader != null) {
                loader.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void clearDisposables() {
        if (disposables == null) {
            return;
        }

        disposables.clear();
    }

    @Override
    public void onAttach(Context context) {
        // preAttach runs before super.onAttach; the context is kept for getContext().
        preAttach();
        super.onAttach(context);

        BaseActivity activity = (BaseActivity) getActivity();
        this.context = context;
    }
}
