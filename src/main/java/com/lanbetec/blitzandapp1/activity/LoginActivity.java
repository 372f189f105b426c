/*
 * Runs the first login screen: it checks a typed email or takes an account from Facebook or
 * Google, then hands it to presenter.login and reacts to the presenter's callbacks. The social
 * paths first store accessToken, email and personName, then call login. onSubscribeCode later
 * sends new accounts to registration with those stored values and known accounts to the password
 * screen. Both child screens start with request code 1. A RESULT_OK from either, like
 * onProfileRefreshed after a direct login, sets RESULT_OK and finishes, posting a TabHolder event
 * when screenId is 1.
 */
package com.lanbetec.blitzandapp1.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.PaymentView;
import com.lanbetec.blitzandapp1.event.TabHolder;
import com.lanbetec.blitzandapp1.presenter.LoginPresenter3;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.utils.Validators;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import dagger.android.AndroidInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;

/**
 * Login entry screen. Email, Facebook and Google sign-in all end in presenter.login, with a
 * different third argument for each path: "1_0" for Facebook, "0_0" for Google and null for email.
 */
public class LoginActivity extends BasePresenterActivity<LoginPresenter3> implements PaymentView {

  /**
   * Created in setupFacebookLogin. onActivityResult forwards every request code other than 1 and 2
   * to it, which is how the Facebook result reaches the callback registered on lbFacebook.
   */
  private CallbackManager callbackManager;
  private GoogleSignInClient googleSignInClient;
  /**
   * Set in signOutExistingFirebaseUser during initViews. firebaseAuthWithGoogle dereferences it,
   * so Google sign-in depends on initViews having run.
   */
  private FirebaseAuth mAuth;
  /**
   * These fields keep the last social sign-in result. onAccountChecked passes them to
   * registration, so they must be set before presenter.login runs.
   */
  private String accessToken = "";
  private String email = "";
  private String personName = "";
  @BindView(R.id.et_email)
  EditText etEmail;
  @BindView(R.id.tv_login)
  TextView tvLogin;
  @BindView(R.id.lb_fb)
  LoginButton lbFacebook;
  @Inject
  LoginPresenter3 presenter;
  /**
   * Read from the extras with false as default, and only passed on to RegisterActivity.
   */
  private boolean isFromMain;
  /**
   * Tells which screen opened login; it is 6 when the caller gives none. Only the value 1 changes
   * behaviour: a finished login then also posts a TabHolder event.
   */
  private int screenId;

  /**
   * Uses screenId 6, which matches no special case, so a finished login only sets the result and
   * closes.
   */
  public static Intent newIntent(Context context, boolean isFromMain) {
    return newIntentWithScreen(context, isFromMain, 6);
  }

  /**
   * The name OtherPaymentInfoActivity uses for newIntent.
   */
  public static Intent createIntent(Context context, boolean isFromMain) {
    return newIntent(context, isFromMain);
  }

  /**
   * The keys "boolean" and "screen" must match the ones readIntentExtras reads, or the defaults
   * apply.
   */
  public static Intent newIntentWithScreen(Context context, boolean isFromMain, int screenId) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("boolean",isFromMain);
    bundle.putInt("screen",screenId);

    Intent intent = new Intent(context, LoginActivity.class);
    intent.putExtras(bundle);
    return intent;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_login;
  }

  @Override
  public void preCreate() {
    // Fills presenter and the other @Inject fields. initViews dereferences presenter at once, so
    // injection has to happen first.
    AndroidInjection.inject(this);
  }

  @Override
  public void initViews() {
    // The view is attached before any listener exists that could start a login calling back into
    // this screen.
    attachPresenter();
    readIntentExtras();
    StatusBarUtil.setTranslucentForImageView(this, Color.TRANSPARENT, null);
    StatusBarUtil.setLightMode(this);

    // The button is disabled here because bindEmailValidation skips the initial text emission. It
    // stays off until the email first turns valid.
    disableLoginButton();
    setupGoogleSignIn();

    // Together with the Google and Facebook sign-outs, this keeps a social login here from
    // starting out with an account left signed in earlier. It also sets mAuth.
    signOutExistingFirebaseUser();
    setupFacebookLogin();

    bindEmailValidation();
  }

  @Override
  public void onSessionExpired() {
    logoutToMain();
  }

  /**
   * Without extras both fields keep the Java defaults, false and 0, not 6. With extras, a missing
   * key falls back to false and 6.
   */
  private void readIntentExtras() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      isFromMain = bundle.getBoolean("boolean", false);
      screenId = bundle.getInt("screen", 6);
    }
  }

  private void setupFacebookLogin() {
    // A still valid Facebook session is logged out before a new login
    AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
    if (currentAccessToken != null && !currentAccessToken.isExpired()) {
      LoginManager.getInstance().logOut();
    }
    callbackManager = CallbackManager.Factory.create();

    // These are the same permissions onFacebook requests. "email" is needed because onCompleted
    // reads that field.
    lbFacebook.setReadPermissions(Arrays.asList("public_profile", "email"));

    lbFacebook.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
      @Override
      public void onCancel() {

      }

      @Override
      public void onError(FacebookException exception) {
        try {
          Log.e("FACEBOOK_SDK", "onError : " + exception.getMessage());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onSuccess(LoginResult loginResult) {
        // The token is stored before the Graph request, so registration can later receive it as
        // accessToken.
        accessToken = loginResult.getAccessToken().getToken();

        // Loads the Facebook profile asynchronously. login waits for it, since the call needs the
        // email.
        GraphRequest request = GraphRequest.newMeRequest(
            loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {

              @Override
              public void onCompleted(JSONObject object, GraphResponse response) {
                Log.i("FACEBOOK_SDK", "resp : " + response.toString());
                try {
                  // getString throws when name or email is absent, and a null object throws too.
                  // The catch shows a toast and login is not called. The spinner is shown only
                  // after both reads, so such a failure leaves none running.
                  personName = object.getString("name");
                  email = object.getString("email");

                  showLoading();
                  presenter.login(email, accessToken, "1_0");
                } catch (Exception e) {
                  e.printStackTrace();
                  Utils.showToast(LoginActivity.this, "Facebook login failed : " + e.getMessage(), false);
                }
              }
            }
        );
        Bundle parameters = new Bundle();
        // Limits the me request to these three fields, of which onCompleted reads name and email.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
      }
    });
  }

  private void signOutExistingFirebaseUser() {

    mAuth = FirebaseAuth.getInstance();

    FirebaseUser mFirebaseUser = mAuth.getCurrentUser();
    if (mFirebaseUser != null) {

      mAuth.signOut();
    }

  }

  private void setupGoogleSignIn() {
    // requestIdToken makes getIdToken return a token, which firebaseAuthWithGoogle needs to build
    // the Firebase credential.
    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.firebase_web_client_id)).requestEmail().build();
    googleSignInClient = GoogleSignIn
        .getClient(this, gso);

    GoogleSignInAccount account = GoogleSignIn
        .getLastSignedInAccount(this);
    if (account != null) {
      googleSignInClient.signOut();
    }
  }

  private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
    // The Google id token alone builds the Firebase credential; the access-token argument is left
    // null.
    AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);

    // Passing the activity ties the listener to this screen's lifecycle.
    mAuth.signInWithCredential(credential).addOnCompleteListener(this, task -> {

      if (task.isSuccessful()) {
        FirebaseUser user = mAuth.getCurrentUser();

        // Overwrites the values from handleGoogleSignInResult with the same id token and the
        // Firebase user's email. Loading stays on until a presenter callback dismisses it.
        accessToken = acct.getIdToken();

        email = user.getEmail();

        presenter.login(email, accessToken, "0_0");
      } else {

        // If sign in fails, display a message to the user.
        Utils.showToast(this, "Authentication Failed : " + task.getException(), false);
        // Only this failure path dismisses the spinner started in handleGoogleSignInResult.
        dismissLoading();
      }
    });
  }

  private void handleGoogleSignInResult(Task<GoogleSignInAccount> task) {
    try {
      // Google Sign In was successful, authenticate with Firebase
      GoogleSignInAccount account = task.getResult(ApiException.class);
      if (account != null) {
        personName = account.getDisplayName();
        accessToken = account.getIdToken();
        email = account.getEmail();
        showLoading();
        firebaseAuthWithGoogle(account);
      }
    } catch (ApiException e) {

      // Google Sign In failed, update UI appropriately

      dismissLoading();
    }
  }

  private void disableLoginButton() {
    setLoginButtonEnabled(false);
  }

  private void bindEmailValidation() {
    // textChanges emits the current text on subscribe, and skip(1) drops that emission.
    // distinctUntilChanged restyles the button only when validity flips, so more typing into an
    // already valid address fires no update.
    addDisposable(
        RxTextView.textChanges(etEmail)
            .skip(1L)
            .subscribeOn(AndroidSchedulers.mainThread())
            .map(s -> s.toString()).map(o -> Validators.isValidEmail(o))
            .distinctUntilChanged()
            .subscribe(valid -> setLoginButtonEnabled(valid)));
  }

  @Override
  public void onLoginSuccess() {
    // After a direct email login the token is refreshed first. The screen closes only in
    // onProfileRefreshed.
    presenter.refreshToken();
  }

  @Override
  public void onProfileRefreshed() {

    dismissLoading();
    setResult(Activity.RESULT_OK);
    if (screenId == 1)
      EventBus.getDefault().post(new TabHolder(TabHolder.Tab.MY_CGV));
    finish();
  }

  @Override
  protected LoginPresenter3 createPresenter() {
    return presenter;
  }

  @Override
  public void onSubscribeCode(boolean isNewAccount, String email, String opearationType) {
    dismissLoading();
    // Code 1 routes the child screen's result to the first case in onActivityResult.
    int requestCode = 1;
    // The email argument, not the field, goes to both screens. personName and accessToken are
    // whatever the last social sign-in stored; they are empty after an email-only attempt.
    Intent intent = isNewAccount ?
        RegisterActivity.createIntentWithDetails(this,isFromMain,
            email, personName, accessToken, opearationType) :
        LoginPasswordActivity.newIntent(this, email);

    startActivityForResult(intent, requestCode);
  }

  public void attachPresenter() {

    presenter.setView(this);
  }

  private void setLoginButtonEnabled(boolean enabled) {
    int color = getResources().getColor(enabled ? R.color.red_harley : R.color.dark_inactive);
    tvLogin.setEnabled(enabled);
    tvLogin.setTextColor(color);
    tvLogin.setBackgroundResource(enabled ? R.drawable.btn_red : R.drawable.btn_gray);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 1: register or password screen, 2: Google sign-in, anything else goes to Facebook
    switch (requestCode) {
      case 1:
        // A cancelled child screen leaves login open, so another method can be tried.
        if (resultCode == Activity.RESULT_OK) {
          setResult(Activity.RESULT_OK);
          if (screenId == 1)
            EventBus.getDefault().post(new TabHolder(TabHolder.Tab.MY_CGV));
          finish();
        }
        break;
      case 2:
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        handleGoogleSignInResult(task);
        break;
      default:
        // The Facebook login result arrives here under the SDK's own request code.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @OnClick(R.id.btn_back)
  void onBtnBack() {
    onBackPressed();
  }

  @OnClick(R.id.tv_login)
  void onBtnLogin() {
    showLoading();
    // The button is enabled only for a valid email. The null token and null type mark the email
    // path.
    presenter.login(etEmail.getText().toString(), null, null);
  }

  @OnClick(R.id.tv_register_now)
  void onBtnRegister() {
    startActivityForResult(RegisterActivity.createIntent(this,isFromMain), 1);
  }

  @OnClick(R.id.tv_facebook)
  void onFacebook() {
    // The custom button starts the same Facebook flow as lbFacebook, so the callback from
    // setupFacebookLogin handles its result.
    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
  }

  @OnClick(R.id.tv_google)
  void onGoogle() {
    Intent signInIntent = googleSignInClient.getSignInIntent();
    // Code 2 matches the Google case in onActivityResult.
    startActivityForResult(signInIntent, 2);
  }

  /**
   * Declared by the contract; no presenter calls it; there is no booking on this screen.
   */
  @Override
  public void showBookingInfo() {
    // Only stops the loading indicator.
    dismissLoading();
  }

  /**
   * Declared by the contract; the first-commit name of onSubscribeCode.
   */
  @Override
  public void showResult(boolean success, String transactionId, String message) {
    // Arguments pass through by position: success becomes isNewAccount, transactionId becomes
    // email and message becomes the operation type.
    onSubscribeCode(success, transactionId, message);
  }
}
