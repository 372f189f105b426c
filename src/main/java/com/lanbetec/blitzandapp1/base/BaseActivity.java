/*
 * Common base for the app's screens. onCreate installs the Calligraphy font interceptor through
 * ViewPump, locks portrait, registers with EventBus and with MainApp's activity list, creates the
 * disposable container, binds the layout, calls initViews and then gives this screen to the
 * presenter that PresenterInjector set. onDestroy undoes the registrations, the view binding and
 * the presenter link. The presenter answers the login checks and performs logout. It also runs the
 * update check that onResume starts, and its reply comes back through showUpdateDialog. The
 * UpdateView callbacks turn errors into toasts, send codes 401 and 901 to logoutToMain, and send
 * token or session expiry to the login screen with request code 1.
 */
package com.lanbetec.blitzandapp1.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanbetec.blitzandapp1.MainApp;
import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.NotLoggedIdActivity;
import com.lanbetec.blitzandapp1.activity.SplashActivity;
import com.lanbetec.blitzandapp1.dialog.ConfirmUpdateDialogFragment;
import com.lanbetec.blitzandapp1.event.LocaleHolder;
import com.lanbetec.blitzandapp1.event.TabHolder;
import com.lanbetec.blitzandapp1.utils.LocaleHelper;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.lanbetec.blitzandapp1.view.LoadingDialogFragment;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.core.content.ContextCompat;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends AppCompatActivity implements UpdateView {
    /**
     * Set from outside through PresenterInjector, which has package access. isLoggedIn,
     * isTokenValid, clearLoginState and logoutToMain call it directly, so they need it to be set.
     * Only checkAppVersion, onCreate and onDestroy test it for null first.
     */
    UpdateCheckPresenter presenter;

    /**
     * Armed by the first back press while backExitEnabled is on and reset by a task posted 2000 ms
     * later. A second press inside that window exits.
     */
    boolean backPressed = false;
    /**
     * While false, back presses get the framework's default handling. Changed only through
     * setBackExitEnabled.
     */
    boolean backExitEnabled = false;

    private Unbinder unbinder;
    /**
     * Created by initDisposables during onCreate and cleared, but not disposed, in onDestroy.
     * addDisposable and clearDisposables need onCreate to have run first.
     */
    private CompositeDisposable disposables;

    /**
     * Runs only while a version check is due, never on the splash screen, and not while an
     * update dialog is already showing, so resumes do not stack dialogs.
     */
    private void checkAppVersion() {
        if (((MainApp) getApplication()).isVersionCheckDue()) {
            if (presenter != null && !(this instanceof SplashActivity))  {
                if (getSupportFragmentManager().findFragmentByTag(ConfirmUpdateDialogFragment.class.getCanonicalName())
                        == null) {
                    PackageInfo pInfo = null;
                    int versionNumber = 0;
                    String versionName = "";
                    try {
                        // If the lookup throws, the check still goes out with the empty name and
                        // version 0 set above.
                        pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        versionName = pInfo.versionName;

                        // API 28 and later expose the long version code, and the cast keeps its
                        // low 32 bits. Older releases read the int versionCode.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            versionNumber = (int) pInfo.getLongVersionCode();
                        } else {
                            versionNumber = pInfo.versionCode;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    // The presenter answers through showUpdateDialog, which clears the app's
                    // version-check-due flag.
                    presenter.checkForUpdate(versionName,
                            String.valueOf(versionNumber));
                }
            }
        }
    }

    private void initBase() {
    }

    /**
     * Returns the shared container so callers can chain calls. Its add call throws if
     * initDisposables has not yet run.
     */
    public CompositeDisposable addDisposable(Disposable disposable) {
        disposables.add(disposable);
        return disposables;
    }

    /**
     * clear() disposes every held Disposable but leaves the container usable, so initDisposables
     * keeps this same instance on a later call.
     */
    public void clearDisposables() {
        disposables.clear();
    }

    /**
     * The lookup is posted to the calling thread's Handler, so it runs after the tasks already
     * queued there, such as an earlier showLoading post. It uses the same class-name tag that
     * showLoading uses.
     */
    public void dismissLoading() {
        Handler handler = new Handler();
        handler.post(() -> {
            LoadingDialogFragment dialog = (LoadingDialogFragment) getSupportFragmentManager()
                    .findFragmentByTag(LoadingDialogFragment.class.getCanonicalName());
            if (dialog != null) {
                dialog.hideLoading();
            }
        });
    }

    /**
     * With a layout id of 0 there is no content view and no ButterKnife binding, and unbinder
     * stays null. onDestroy checks for that null.
     */
    public void bindLayout() {
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }
    }

    /**
     * MainApp finishes each activity it tracks except this one. Under any other Application type
     * nothing happens.
     */
    public void removeFromStack() {
        if (getApplication() instanceof MainApp) {
            ((MainApp) getApplication()).finishAllActivitiesExcept(this);
        }
    }

    /**
     * Logout goes through the presenter first. On MainActivity it posts TabHolder and switches to
     * tab 0 in place. On any other screen it starts MainActivity with CLEAR_TOP and NEW_TASK and
     * then finishes the other tracked activities, leaving this one open.
     */
    public void logoutToMain() {
        presenter.logout();
        if (this instanceof MainActivity) {
            EventBus.getDefault().post(new TabHolder());
            ((MainActivity)this).selectTab(0);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            removeFromStack();
        }
    }

    /**
     * Layout resource that bindLayout passes to setContentView; 0 means no layout.
     */
    public abstract int getLayoutId();

    /**
     * Returns null in three cases: neither fine nor coarse location is granted, there is no
     * LocationManager, or no enabled provider has a last known fix. Otherwise the fix with the
     * smallest accuracy radius wins. For example, fixes reporting 20 m and 5 m give the 5 m one.
     */
    public Location getLocation() {
        Location bestLocation = null;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) { } else {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            if (locationManager != null) {
                // Iterate through current providers and pick the location with best accuracy.
                List<String> matchingProviders = locationManager.getProviders(true);
                for (String provider : matchingProviders) {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null) {
                        if (bestLocation == null || location.getAccuracy() <
                                bestLocation.getAccuracy()) {
                            bestLocation = location;
                        }
                    }
                }
            }
        }
        return bestLocation;
    }

    /**
     * A new container is made when none exists or isDisposed() returns true; otherwise the existing one is
     * kept.
     */
    public void initDisposables() {
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
    }

    /**
     * Hook that onCreate runs before super.onCreate; empty here.
     */
    public void preCreate() {

    }


    /**
     * Answers presenter.hasPendingSession(). checkLoginForResult needs this and isTokenValid both
     * to be true.
     */
    public boolean isLoggedIn() {
        return presenter.hasPendingSession();
    }

    /**
     * Answers presenter.isLoggedIn().
     */
    public boolean isTokenValid() {
        return presenter.isLoggedIn();
    }

    /**
     * Tests only whether the fragment manager holds a fragment under the loading tag.
     */
    public boolean isLoadingShowing() {
        LoadingDialogFragment dialog = (LoadingDialogFragment)getSupportFragmentManager()
                .findFragmentByTag(LoadingDialogFragment.class.getCanonicalName());
        return dialog != null;
    }

    /**
     * Passes 6 as the result argument that the login or not-logged-in screen receives.
     */
    public boolean checkLogin(boolean show) {
        return checkLoginForResult(show, 6);
    }

    /**
     * If either check fails, the stored login is cleared and the login screen (show) or the
     * not-logged-in screen opens with request code 1. True is returned only when both checks pass.
     */
    public boolean checkLoginForResult(boolean show, int result) {
        // Both checks are read before the branch, so both presenter calls always run and the
        // return value below reuses them.
        boolean isTokenValid = isTokenValid();
        boolean isLoggedIn = isLoggedIn();

        if (!isTokenValid || !isLoggedIn) {
            clearLoginState();
            Intent intent = show ? LoginActivity
                    .newIntentWithScreen(this, true, result) :
                    NotLoggedIdActivity.createIntentForScreen(this, result);
            startActivityForResult(intent, 1);
        }
        return isTokenValid && isLoggedIn;
    }

    public void setBackExitEnabled(boolean enabled) {
        backExitEnabled = enabled;
    }

    /**
     * Hides the loading dialog first, so the toast does not appear under a spinner that is still
     * showing.
     */
    @Override
    public void showMessage(String message) {
        dismissLoading();
        Utils.showToast(this, message, true);
    }

    /**
     * Called from onCreate after bindLayout and initDisposables, so bound views and the disposable
     * container already exist here.
     */
    public abstract void initViews();

    /**
     * Posted in the same way as dismissLoading. A new LoadingDialogFragment is added under its
     * class-name tag only when the lookup finds none.
     */
    public void showLoading() {
        Handler handler = new Handler();
        handler.post(() -> {
            LoadingDialogFragment dialog = (LoadingDialogFragment) getSupportFragmentManager()
                    .findFragmentByTag(LoadingDialogFragment.class.getCanonicalName());
            if (dialog == null) {
                dialog = LoadingDialogFragment.newInstance();
                dialog.show(getSupportFragmentManager(), LoadingDialogFragment.class.getCanonicalName());
            }
        });
    }

    /**
     * Performs the same presenter.logout as logoutToMain, but without any navigation.
     */
    public void clearLoginState() {
        presenter.logout();
    }

    /**
     * Always shows a toast. Code 401 or 901 also runs logoutToMain, which clears the session and
     * returns to MainActivity.
     */
    @Override
    public void showError(String message, int code) {
        dismissLoading();
        Utils.showToast(this, message, true);
        if (code == 401 || code == 901) {
            logoutToMain();
        }
    }

    @Override
    public void showError(String message) {
        dismissLoading();
        Utils.showToast(this, message, true);
    }

    /**
     * This and showResponseError both forward to showError(message, code), so the 401 and 901
     * handling applies to them too.
     */
    @Override
    public void showErrorResponse(String message, int errorCode) {
        showError(message, errorCode);
    }

    @Override
    public void showResponseError(String message, int errorCode) {
        showError(message, errorCode);
    }

    /**
     * The stored login is cleared and the login screen opens with request code 1, so the user
     * signs in again; screens that resend their request on RESULT_OK do so in onActivityResult.
     */
    @Override
    public void onTokenExpired() {
        dismissLoading();
        clearLoginState();
        startActivityForResult(LoginActivity.newIntent(this, true), 1);
    }

    /**
     * onSessionExpired and showTokenExpired both get exactly the onTokenExpired handling.
     */
    @Override
    public void onSessionExpired() {
        onTokenExpired();
    }

    @Override
    public void showTokenExpired() {
        onTokenExpired();
    }

    /**
     * The name the screens' view contracts use for dismissLoading.
     */
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * The name several screens use for clearLoginState.
     */
    public void clearSession() {
        clearLoginState();
    }

    /**
     * The locale wrap is applied first. Its result is wrapped again by ViewPumpContextWrapper.wrap before it reaches the
     * framework.
     */
    @Override
    protected void attachBaseContext(final Context newBase) {
        final Context context = LocaleHelper.wrapContext(newBase, false);
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    /**
     * EventBus delivers events by supertype by default, so this Object handler receives every
     * event posted while the screen is registered, on the main thread, and ignores it.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void baseSubscribe(Object event) { }

    /**
     * Only a forced update shows the dialog. Either way no version check is due any more, which
     * stops further checks in checkAppVersion.
     */
    @Override
    public void showUpdateDialog(boolean updateForced) {
        if (updateForced) {
            ConfirmUpdateDialogFragment dialog = ConfirmUpdateDialogFragment.newInstance();
            dialog.show(getSupportFragmentManager(), ConfirmUpdateDialogFragment.class.getCanonicalName());
        }
        ((MainApp)getApplication()).setVersionCheckDue(false);
    }

    /**
     * With backExitEnabled, the first press shows a toast and arms backPressed for 2000 ms, and a
     * second press inside that window finishes every activity MainApp tracks. For example, presses
     * at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms only re-arm. With
     * backExitEnabled off, the press goes to the framework.
     */
    @Override
    public void onBackPressed() {
        if (backExitEnabled) {
            if (backPressed) {
                if (getApplication() instanceof MainApp) {
                    ((MainApp) getApplication()).finishAllActivities();
                }
            } else {
                backPressed = true;
                Toast.makeText(BaseActivity.this, getString(R.string.press_back_to_exit), Toast.LENGTH_SHORT).show();
                Handler handler = new Handler();
                // The Handler is bound to the main thread's looper, so the reset runs on the same
                // thread that reads backPressed.
                handler.postDelayed(() -> backPressed = false, 2000);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // preCreate runs before super.onCreate and before any of the setup below.
        preCreate();
        super.onCreate(savedInstanceState);

        // ViewPump.init is global, and each onCreate installs a new instance of the same
        // interceptor. That interceptor sets the default font and reads fonts for single views
        // from R.attr.fontPath.
        final ViewPump.Builder builder = ViewPump.builder();
        builder.addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig
                                .Builder()
                                .setDefaultFontPath("fonts/Roboto-RobotoRegular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()));
        ViewPump.init(builder.build());

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // EventBus throws on a second register of the same object, so this call stays paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Tracking in MainApp lets finishAllActivities and finishAllActivitiesExcept reach this
        // screen; onDestroy removes it again.
        if (getApplication() instanceof MainApp) {
            ((MainApp) getApplication()).addActivity(this);
        }
        initDisposables();
        bindLayout();
        initViews();
        initBase();
        // The presenter gets this view only if it was injected before this point, for example in
        // preCreate or initViews.
        if (presenter != null) {
            presenter.setView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate: unregister, detach the presenter's view, unbind views, clear
        // subscriptions and leave MainApp's list, all before super.onDestroy.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.clearView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        clearDisposables();
        if (getApplication() instanceof MainApp) {
            ((MainApp) getApplication()).removeActivity(this);
        }
        super.onDestroy();
    }

    /**
     * A LocaleHolder event recreates the screen, which builds a new instance and so passes through
     * attachBaseContext and LocaleHelper's wrap again.
     */
    @Subscribe
    public void onLanguageChanged(final LocaleHolder event) {
        recreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. checkAppVersion's guards stop it once showUpdateDialog has cleared
        // the app's flag.
        checkAppVersion();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
