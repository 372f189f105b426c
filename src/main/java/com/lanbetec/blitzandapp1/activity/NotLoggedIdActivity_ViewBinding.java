/*
 * Binds NotLoggedIdActivity's two view fields and attaches debounced click listeners to five
 * views: register text, login, the Google and Facebook rows, and back. Views bound only for clicks
 * are kept in fields so unbind can detach their listeners. unbind works once and throws
 * IllegalStateException if called again.
 */
package com.lanbetec.blitzandapp1.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;
import com.facebook.login.widget.LoginButton;

public class NotLoggedIdActivity_ViewBinding implements Unbinder {
    private NotLoggedIdActivity target;

    private View registerView;
    private View loginView;
    private View googleView;
    private View facebookView;
    private View backView;

    public NotLoggedIdActivity_ViewBinding(final NotLoggedIdActivity target, View source) {
        this.target = target;

        View view;
        // tv_register_now is both a field and a click target, so a single lookup serves both, and
        // its error description names both.
        view = Utils.findRequiredView(source, R.id.tv_register_now, "field 'tvRegisterNow' and method 'onRegister'");
        target.tvRegisterNow = Utils.castView(view, R.id.tv_register_now, "field 'tvRegisterNow'", TextView.class);
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegister();
            }
        });
        // lb_fb is bound only as a field and gets no listener here. Its taps are handled by the
        // LoginButton itself, using the callback registered in initFacebookLogin.
        target.lbFacebook = Utils.findRequiredViewAsType(source, R.id.lb_fb, "field 'lbFacebook'", LoginButton.class);
        // tv_login, rl_google, rl_facebook and btn_back have no fields. A layout missing any of
        // these ids throws when binding.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onLogin'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_google, "method 'onGoogle'");
        googleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoogle();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_facebook, "method 'onFacebook'");
        facebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFacebook();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        NotLoggedIdActivity target = this.target;
        // A null target marks an unbind that has already completed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRegisterNow = null;
        target.lbFacebook = null;

        // Each listener is removed so the views no longer reference the activity through the
        // captured target.
        registerView.setOnClickListener(null);
        registerView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        googleView.setOnClickListener(null);
        googleView = null;
        facebookView.setOnClickListener(null);
        facebookView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
