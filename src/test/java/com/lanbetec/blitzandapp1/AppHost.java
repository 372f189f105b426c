package com.lanbetec.blitzandapp1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.LoginPasswordActivity;

import cinema.backend.BackendServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app in Robolectric (its host) against the backend stand-in, started in-process on a free port; the
 * app is pointed at it by the backend.url setting. Helpers do the host's part: following started activities,
 * idling the main looper while the app's requests run on their threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    protected static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    protected BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.start(0).log(Boolean.getBoolean("backend.log"));
        System.setProperty("backend.url", server.baseUrl());
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("backend.url");
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The user's part of the permission dialogs: grants what the app asks for. */
    protected void grantPermissions() {
        shadowOf(app()).grantPermissions(PERMISSIONS);
    }

    /**
     * Idles the main looper (and waits for the app's background requests) until the condition holds. The limit is
     * generous (a loaded 2-core machine): it only costs time when the condition never holds.
     */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 45000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controller.setup();
        return controller.get();
    }

    /** Follows the activity that {@code from} started last: builds it from that intent, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        waitFor(expected.getSimpleName() + " to be started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(next.toString(), expected.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
        return start(expected, next);
    }

    protected <T extends View> T view(Activity activity, int id) {
        T view = activity.findViewById(id);
        assertNotNull("view " + activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    protected String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    protected void click(Activity activity, int id) {
        view(activity, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    protected <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        return fragment(activity, type);
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) view(activity, id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in as the user does: LoginActivity (e-mail, "login"), then LoginPasswordActivity (password, "login");
     * the app stores the token and loads the profile. Returns the finished login screen.
     */
    protected LoginActivity signIn(String email, String password) {
        LoginActivity login = start(LoginActivity.class, LoginActivity.newIntent(app(), true));
        type(login, R.id.et_email, email);
        waitFor("the login button", () -> view(login, R.id.tv_login).isEnabled());
        click(login, R.id.tv_login);
        LoginPasswordActivity password1 = follow(login, LoginPasswordActivity.class);
        type(password1, R.id.et_password, password);
        click(password1, R.id.tv_login);
        waitFor("the password screen to finish", password1::isFinishing);
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
                shadowOf(password1).getResultCode(), shadowOf(password1).getResultIntent());
        waitFor("the login screen to finish", login::isFinishing);
        // the last request of the sign-in: the device's push token, sent once the profile is stored. Done before the
        // test goes on, so that it can't meet a token the test expires next (the app hands a refused refresh to only
        // one of the requests it has in flight)
        waitFor("the device's push token registered", () -> !server.deviceTokens(email).isEmpty());
        return login;
    }

    /**
     * The app's static state as a fresh process has it. A new default EventBus: the screens of earlier tests (never
     * destroyed) stay registered on the old one, and an event of this test (e.g. the LocaleHolder a first start
     * posts) would recreate them. AuthInterceptor.refreshAttempted: a refused refresh in an earlier test would
     * stop this test's refreshes.
     */
    @Before
    public void freshStaticState() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor.refreshAttempted = false;
    }

    /**
     * ButterKnife's click debounce is static: a click whose handler threw leaves it off (its re-enable was posted on
     * the old looper), and every later ButterKnife click in the JVM would be ignored. Each test starts with it on.
     */
    @Before
    public void clicksEnabled() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * RxJavaPlugins is static: scheduler handlers an earlier test set (e.g. requests made inline) would still apply.
     */
    @Before
    public void freshRxJavaPlugins() {
        io.reactivex.plugins.RxJavaPlugins.reset();
    }

    /**
     * The app's requests (subscribed on Schedulers.newThread() or io()) run one at a time, on the thread that makes
     * them, in the order the app makes them; once the main looper is idle every answer has been handled. For the
     * tests of a session that ends on the server: with requests in flight at once, the app's AuthInterceptor hands
     * the refused refresh to only one of them (its refreshAttempted and refreshResponse are shared), and which one is
     * left to the threads. Reset before each test (freshRxJavaPlugins).
     */
    protected void requestsOneAtATime() {
        io.reactivex.plugins.RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.trampoline());
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.trampoline());
    }
}
