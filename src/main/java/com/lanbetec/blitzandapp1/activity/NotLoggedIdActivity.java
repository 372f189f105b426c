/*
 * A login gate screen that offers email login, registration, Google sign-in through Firebase and
 * Facebook login. Each social path first drops any cached session for that provider. It then
 * collects email, name and token and calls presenter.login with a provider code. The presenter
 * answers with onSubscribeCode, which sends new users to registration and existing ones to
 * password login, or with onLoginSuccess, which refreshes the token and ends in
 * onProfileRefreshed. Child screens use request 1 and Google uses request 2; any other request
 * code goes to the Facebook callback manager. On success the screen finishes with RESULT_OK, and
 * when opened with screen 1 it also posts a TabHolder event for MY_CGV.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.PaymentView;
import com.lanbetec.blitzandapp1.presenter.LoginPresenter3;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.facebook.GraphRequest;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import com.google.android.gms.tasks.Task;

import dagger.android.AndroidInjection;

import java.util.Arrays;

import javax.inject.Inject;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.jaeger.library.StatusBarUtil;
import org.greenrobot.eventbus.EventBus;

public class NotLoggedIdActivity extends BasePresenterActivity<LoginPresenter3>
        implements PaymentView {
    @Inject
    LoginPresenter3 presenter;

    @BindView(R.id.tv_register_now)
    TextView tvRegisterNow;
    @BindView(R.id.lb_fb)
    LoginButton lbFacebook;

    private FirebaseAuth firebaseAuth;
    private CallbackManager callbackManager;
    private GoogleSignInClient googleSignInClient;

    /**
     * The Google or Facebook callbacks fill these in before presenter.login runs. onSubscribeCode
     * reads them again to prefill registration, so they always describe the most recent social
     * sign-in.
     */
    private String token = "";
    private String email = "";
    private String userName = "";
    /**
     * This comes from the "screen" extra and falls back to 6 when the extra or bundle is missing.
     * Only the value 1 changes behaviour.
     */
    private int screenType = 6;

    public static Intent createIntent(Context context) {
        return createIntentForScreen(context, 6);
    }

    public static Intent createIntentForScreen(Context context, int screen) {
        Intent intent = new Intent(context, NotLoggedIdActivity.class);
        intent.putExtra("screen", screen);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_not_loggedin;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    protected LoginPresenter3 createPresenter() {
        return presenter;
    }

    @Override
    public void initViews() {
        attachPresenter();

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        readScreenExtra();
        setupRegisterText();
        initGoogleSignIn();
        initFirebase();
        initFacebookLogin();
    }

    public void attachPresenter() {
        presenter.setView(this);
    }

    @Override
    public void onSubscribeCode(boolean isNewUser, String email, String openId) {
        dismissLoading();

        Intent intent;
        if (isNewUser) {
            intent = RegisterActivity.createIntentWithDetails(this, false, email,
                    userName, token, openId);
        } else {
            intent = LoginPasswordActivity.newIntent(this, email);
        }
        startActivityForResult(intent, 1);
    }

    @Override
    public void onProfileRefreshed() {
        dismissLoading();
        setResult(RESULT_OK);

        // When the screen was opened with screen 1, a TabHolder event for MY_CGV is posted before
        // it closes.
        if (screenType == 1) {
            EventBus.getDefault().post(new
                    com.lanbetec.blitzandapp1.event.TabHolder(
                    com.lanbetec.blitzandapp1.event.TabHolder.Tab.MY_CGV));
        }
        finish();
    }

    @Override
    public void onSessionExpired() {
        dismissLoading();

        clearLoginState();
        Intent intent = LoginActivity.newIntent(this, true);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onLoginSuccess() {
        // A successful login does not close the screen yet. The token refresh has to report back
        // through onProfileRefreshed first.
        presenter.refreshToken();
    }

    public void readScreenExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            screenType = bundle.getInt("screen", 6);
        }
    }

    private void setupRegisterText() {
        tvRegisterNow.setText(Utils.fromHtml(getResources().
                getString(R.string.register_now_)));
    }

    private void initGoogleSignIn() {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.firebase_web_client_id))
                .requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(this, options);
        // Signing out a cached Google account makes the account chooser appear again instead of
        // silently reusing the last account.
        if (GoogleSignIn.getLastSignedInAccount(this) != null) {
            googleSignInClient.signOut();
        }
    }

    private void initFirebase() {
        firebaseAuth = FirebaseAuth.getInstance();
        // Any existing Firebase user is signed out too, so signInWithCredential starts a fresh
        // session.
        if (firebaseAuth.getCurrentUser() != null) {
            firebaseAuth.signOut();
        }
    }

    private void firebaseAuthWithGoogle(final GoogleSignInAccount account) {
        // The Google ID token is wrapped as a Firebase credential, with no access token.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        // Sign in success
                        firebaseAuth.getCurrentUser();
                        // After Firebase succeeds, the Google ID token is what goes to
                        // presenter.login, together with the email saved in
                        // handleGoogleSignInResult and the code "0_0".
                        token = account.getIdToken();
                        presenter.login(email, token, "0_0");
                    } else {
                        // If sign in fails, display a message to the user.
                        dismissLoading();
                        Utils.showToast(this,
                                "Authentication Failed : " + task.getException(),
                                false);
                    }
                });
    }

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            // getResult throws ApiException when the user cancels or sign-in fails. That case,
            // like a null account, ends silently and never shows loading.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            if (account != null) {
                userName = account.getDisplayName();
                token = account.getIdToken();
                email = account.getEmail();
                showLoading();
                firebaseAuthWithGoogle(account);
            }
        } catch (ApiException e) {
            // Google sign-in failed; nothing is shown
        }
    }

    private void initFacebookLogin() {
        // Logging out a still-valid token forces Facebook to ask for login again.
        if (AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired())
            LoginManager.getInstance().logOut();
        callbackManager = CallbackManager.Factory.create();
        lbFacebook.setReadPermissions(Arrays.asList("public_profile", "email"));
        // Results reach this callback only because onActivityResult forwards unmatched request
        // codes to callbackManager.
        lbFacebook.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                try {
                    Log.e("FACEBOOK_SDK", "onError : " + error.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                // The access token is kept as token, and a Graph "me" request fetches name and
                // email. If email is missing, getString throws, showLoading is never reached, and
                // a toast reports the failure.
                token = loginResult.getAccessToken().getToken();
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                    Log.i("FACEBOOK_SDK", "resp : " + response.toString());
                    try {
                        userName = object.getString("name");
                        email = object.getString("email");
                        showLoading();
                        presenter
                                .login(email, token, "1_0");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(NotLoggedIdActivity.this, "Facebook login failed : " + e.getMessage(), false);
                    }
                });
                Bundle parameters = new Bundle();
                // Limiting fields to id, name and email keeps the response to what the callback
                // reads.
                parameters.putString("fields", "id,name,email");
                request.setParameters(parameters);
                request.executeAsync();
            }
        });
    }

    @OnClick
    void onBack() {
        onBackPressed();
    }

    @OnClick
    void onRegister() {
        startActivityForResult(new Intent(this, RegisterActivity.class), 1);
    }

    @OnClick
    void onLogin() {
        startActivityForResult(new Intent(this, LoginActivity.class), 1);
    }

    @OnClick
    void onFacebook() {
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @OnClick
    void onGoogle() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 covers register, login, password and session-expiry screens. Any result other
        // than RESULT_OK leaves this screen open.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                // login success
                if (screenType == 1) {
                    EventBus.getDefault().post(new
                            com.lanbetec.blitzandapp1.event.TabHolder(
                            com.lanbetec.blitzandapp1.event.TabHolder.Tab.MY_CGV));
                }
                finish();
            }
        } else if (requestCode == 2) {
            // Request 2 is the Google chooser. Its data is parsed even after a cancel, and failure
            // then shows up as ApiException in handleGoogleSignInResult.
            Task<GoogleSignInAccount>
                    task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        } else {
            // Every other request code, including Facebook's, goes to callbackManager, which
            // dispatches to the FacebookCallback registered in initFacebookLogin.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Declared by the contract; no presenter calls it; there is no booking on this screen.
     */
    @Override
    public void showBookingInfo() {
        dismissLoading();
    }

    /**
     * Declared by the contract; the first-commit name of onSubscribeCode.
     */
    @Override
    public void showResult(boolean success, String transactionId, String message) {
        // Arguments pass through by position: success becomes isNewUser, transactionId the email,
        // and message the openId.
        onSubscribeCode(success, transactionId, message);
    }
}
