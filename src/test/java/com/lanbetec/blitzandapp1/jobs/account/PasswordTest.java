/*
 * Covers three password paths: a reset by mail started from the sign-in password step, a change
 * from the profile, and a change that the server refuses. The reset test reads the new password
 * out of the last message the server sent and types it into the password screen, which is still
 * open under the closed reset screen. The change tests sign in through the shared helper, launch
 * the main screen and reach the change screen through openChangePassword: member hub, then the
 * profile, then change password.
 */
package com.lanbetec.blitzandapp1.jobs.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.ChangePasswordActivity;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.LoginPasswordActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.ProfileActivity;
import com.lanbetec.blitzandapp1.activity.ResetPasswordActivity;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Reset a forgotten password; change the password. */
public class PasswordTest extends AccountJobs {

    @Test
    public void aForgottenPasswordIsResetByMailAndTheNewOneSignsIn() {
        server.seedMember("lina@example.com", "forgotten", "081234567811");
        LoginActivity login = start(LoginActivity.class, LoginActivity.newIntent(app(), true));
        type(login, R.id.et_email, "lina@example.com");
        waitFor("the login button", () -> view(login, R.id.tv_login).isEnabled());
        click(login, R.id.tv_login);
        LoginPasswordActivity password = follow(login, LoginPasswordActivity.class);
        click(password, R.id.tv_forgot_password);
        ResetPasswordActivity reset = follow(password, ResetPasswordActivity.class);
        // The reset screen arrives with the address from the e-mail step already filled in.
        assertTrue(text(reset, R.id.et_email).equals("lina@example.com"));
        click(reset, R.id.tv_reset);
        waitForToast("We have e-mailed your new password.");
        waitFor("the reset screen to close", reset::isFinishing);

        // Captures the lowercase letters and digits between "new password is " and the closing
        // period. For example, "...your new password is ab12cd." yields group(1) "ab12cd", and
        // find fails if the mail has no such sentence.
        Matcher mail = Pattern.compile("new password is ([a-z0-9]+)\\.").matcher(server.lastMessageTo("lina@example.com"));
        assertTrue(mail.find());
        // The password screen stayed open under the reset screen, so the new password is typed
        // into that same screen.
        type(password, R.id.et_password, mail.group(1));
        click(password, R.id.tv_login);
        waitFor("the sign-in", password::isFinishing);
        waitFor("the device token", () -> !server.deviceTokens("lina@example.com").isEmpty());
    }

    @Test
    public void theMemberChangesThePasswordFromTheProfile() {
        server.seedMember("maya@example.com", "old-pass", "081234567812").name("Maya", "Sari");
        // Signing in before launch makes the main screen start with the member already signed in.
        signIn("maya@example.com", "old-pass");
        MainActivity main = launch();
        ChangePasswordActivity change = openChangePassword(main, "Maya Sari");
        type(change, R.id.et_current_password, "old-pass");
        type(change, R.id.et_new_password, "new-pass");
        type(change, R.id.et_confirm_password, "new-pass");
        // Next is enabled only once the three fields are filled and the new password and its
        // confirmation agree.
        waitFor("the next button", () -> view(change, R.id.bt_next).isEnabled());
        click(change, R.id.bt_next);
        waitForToast("Your password has been changed.");
        waitFor("the screen to close", change::isFinishing);
        // A second sign-in with the new password confirms that the server stored it.
        signIn("maya@example.com", "new-pass");
    }

    @Test
    public void aMismatchKeepsNextOffAndAWrongCurrentPasswordShowsTheServersMessage() {
        server.seedMember("nina@example.com", "old-pass", "081234567813").name("Nina", "Ayu");
        signIn("nina@example.com", "old-pass");
        MainActivity main = launch();
        ChangePasswordActivity change = openChangePassword(main, "Nina Ayu");
        type(change, R.id.et_current_password, "not-mine");
        type(change, R.id.et_new_password, "new-pass");
        // "new-pas" is one letter short of the new password, so Next must stay off right away,
        // with no wait.
        type(change, R.id.et_confirm_password, "new-pas");
        assertFalse(view(change, R.id.bt_next).isEnabled());
        // Once the confirmation matches, Next turns on; the current password is still wrong, so
        // the refusal below comes from the server and not from the form.
        type(change, R.id.et_confirm_password, "new-pass");
        waitFor("the next button", () -> view(change, R.id.bt_next).isEnabled());
        click(change, R.id.bt_next);
        waitForToast("Your current password is incorrect.");
        assertFalse(change.isFinishing());
    }

    /** Member hub, then the name (the profile), then "change password". */
    private ChangePasswordActivity openChangePassword(MainActivity main, String name) {
        // The name is the full name the hub must show; clicking that name opens the profile.
        MyCgvFragment hub = memberHub(main, name);
        clickIn(hub, R.id.tv_name);
        ProfileActivity profile = follow(main, ProfileActivity.class);
        click(profile, R.id.tv_change_password);
        return follow(profile, ChangePasswordActivity.class);
    }
}
