/*
 * Base for dialog screens. onCreate calls initData before any view exists. onCreateView inflates
 * getLayoutId() unless it is 0, and onCreateDialog passes the Dialog to setupDialog. onViewCreated
 * then runs prepareViews, initDisposables, bindViews and initViews in that order. EventBus
 * registration starts in onStart and lasts until onDestroy, while the view bindings and
 * subscriptions are released in onDestroyView. Messages, errors and login checks go to the host
 * activity, which must be a BaseActivity for the casts to hold.
 */
package com.lanbetec.blitzandapp1.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.NotLoggedIdActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseDialogFragment extends DialogFragment implements UpdateView {
    private Unbinder unbinder;

    private CompositeDisposable disposables;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 falls back to the superclass's view.
        if (getLayoutId() != 0) {
            return inflater.inflate(getLayoutId(), container, false);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        // onStart skips registering while already registered, so this single unregister balances
        // every start.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        clearDisposables();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart repeats on each stop and start while registration lasts until onDestroy, and
        // EventBus throws on a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void showMessage(String message) {
        // Dropped silently when getActivity() is null. Otherwise getActivity() must be a BaseActivity or the cast
        // throws.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showMessage(message);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // prepareViews runs before bindViews, so ButterKnife fields are still unset there.
        // initViews runs after the binding and after the disposable container exists.
        prepareViews();
        initDisposables();
        bindViews(view);
        initViews();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // setupDialog gets the created Dialog before the framework receives it.
        setupDialog(dialog);
        return dialog;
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
     * 1, here for this dialog's onActivityResult.
     */
    @Override
    public void onTokenExpired() {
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

    /**
     * Empty here; update prompts come only from BaseActivity.
     */
    @Override
    public void showUpdateDialog(boolean updateForced) {
    }

    /**
     * An IllegalStateException from super.show, such as one thrown after the manager has saved its
     * state, is swallowed, and the dialog then does not appear.
     */
    @Override
    public void show(FragmentManager manager,
                   String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException ex) {
        }
    }

    /**
     * Does nothing if initDisposables has not run.
     */
    public void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * The unbinder is kept so that onDestroyView can release the bindings.
     */
    public void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    public abstract int getLayoutId();

    /**
     * Keeps the existing container unless there is none or it has been disposed.
     */
    public void initDisposables() {
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
    }

    public void prepareViews() {
    }

    /**
     * Returns false while detached or when the host is not a BaseActivity; otherwise returns the
     * host's answer.
     */
    public boolean isLoggedIn() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).isLoggedIn();
        } else {
            return false;
        }
    }

    /**
     * Follows the same pattern as isLoggedIn, using the host's isTokenValid.
     */
    public boolean isTokenValid() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).isTokenValid();
        } else {
            return false;
        }
    }

    public abstract void initData();

    /**
     * True only when both checks pass. A failing check opens the login or not-logged-in screen
     * with request code 1 but, unlike BaseActivity, does not clear login state.
     */
    public boolean checkLogin(boolean show) {
        boolean isTokenValid = isTokenValid();
        boolean isLoggedIn = isLoggedIn();
        if(!isTokenValid || !isLoggedIn) {
            Intent intent = show ? LoginActivity.newIntent(getContext(), true) :
                    NotLoggedIdActivity.createIntent(getContext());
            startActivityForResult(intent, 1);
        }
        return isTokenValid && isLoggedIn;
    }

    /**
     * initData runs after super.onCreate on every call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData therefore runs before onCreateView and onViewCreated, with no view available.
        initData();
    }

    public abstract void initViews();

    /**
     * Receives the Dialog built in onCreateDialog.
     */
    public abstract void setupDialog(Dialog dialog);
}
