package com.lanbetec.blitzandapp1.jobs.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanbetec.blitzandapp1.AppHost;
import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.RegisterActivity;
import com.lanbetec.blitzandapp1.activity.SplashActivity;
import com.lanbetec.blitzandapp1.dialog.MenuDialogFragment;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;
import com.facebook.FacebookActivity;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers for the account jobs: the launcher, the floating menu, results handed back, toasts. */
public abstract class AccountJobs extends AppHost {

    @After
    public void signOutStandIns() {
        FacebookActivity.clearSignedInAccount();
        SignInHubActivity.clearSignedInAccount();
        RxJavaPlugins.reset();
    }

    /**
     * The app's requests (subscribed on Schedulers.newThread()) run on the calling thread instead, so that once the
     * main looper is idle every answer has been handled: for checks that something does NOT show.
     */
    protected void runRequestsInline() {
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /** The launcher, the permissions granted as the user would, followed to the main screen. */
    protected MainActivity launch() {
        return launchController().get();
    }

    /** As launch(), keeping the main screen's controller (for its lifecycle, or its new instance when recreated). */
    protected ActivityController<MainActivity> launchController() {
        grantPermissions();
        SplashActivity splash = start(SplashActivity.class, new Intent(app(), SplashActivity.class));
        waitFor("the main screen to be started", () -> shadowOf(splash).peekNextStartedActivity() != null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        waitFor("the home tab", () -> main.get().getSupportFragmentManager().getFragments().size() > 0);
        return main;
    }

    /** The user leaves the app for a few seconds and comes back to the screen. */
    protected void leaveAndReturn(ActivityController<? extends Activity> screen) {
        screen.pause().stop();
        idleFor(3000);
        screen.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the floating menu button, then the menu entry. */
    protected void menu(MainActivity main, int entry) {
        click(main, R.id.iv_menu_floating);
        MenuDialogFragment menu = dialog(main, MenuDialogFragment.class);
        assertNotNull("the floating menu", menu);
        clickIn(menu, entry);
    }

    protected void clickIn(Fragment fragment, int id) {
        View view = fragment.requireView().findViewById(id);
        assertNotNull("view " + fragment.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fragment (e.g. a dialog) shown in the child fragment manager of another. */
    protected <T extends Fragment> T fragmentIn(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    protected String textIn(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /** Waits for the child to finish and hands its result to the parent that started it for a result. */
    protected void finishTo(Activity parent, Activity child) {
        waitFor(child.getClass().getSimpleName() + " to finish", child::isFinishing);
        shadowOf(parent).receiveResult(shadowOf(parent).getNextStartedActivityForResult().intent,
                shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the registration form as the user does: e-mail, phone, name, "female", birth date 3 March 1995. */
    protected void fillRegistration(RegisterActivity register, String email, String phone, String name) {
        type(register, R.id.et_email, email);
        type(register, R.id.et_phone, phone);
        type(register, R.id.et_name, name);
        click(register, R.id.rl_female);
        click(register, R.id.et_birthdate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1995, 2, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The code of the last SMS the stand-in sent to the phone ("Your verification code is 123456. ..."). */
    protected String smsCode(String phone) {
        Matcher m = Pattern.compile("code is ([0-9]{6})").matcher(server.lastMessageTo(phone));
        assertTrue(m.find());
        return m.group(1);
    }

    /** Whether a visible view under root shows exactly this text. */
    protected boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The member hub, opened from the floating menu, once it shows the member's name. */
    protected MyCgvFragment memberHub(MainActivity main, String name) {
        menu(main, R.id.tv_mycgv);
        MyCgvFragment hub = fragment(main, MyCgvFragment.class);
        waitFor("the member hub", () -> hub.isVisible() && name.equals(textIn(hub, R.id.tv_name)));
        return hub;
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void waitForToast(String text) {
        waitFor("the toast \"" + text + "\" (last: " + toast() + ")", () -> text.equals(toast()));
    }

    protected <T extends Fragment> T waitForDialog(FragmentActivity activity, Class<T> type) {
        waitFor(type.getSimpleName(), () -> fragment(activity, type) != null);
        return fragment(activity, type);
    }
}
