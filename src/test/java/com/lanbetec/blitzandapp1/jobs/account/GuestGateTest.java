/*
 * Walks a guest from the main screen's member-hub menu through the gate screen, the e-mail step
 * and the password step, then checks the signed-in hub and its welcome dialog. Each screen is
 * reached with follow from the screen that started it. The finishTo calls then unwind that chain
 * innermost first (password to login, login to gate, gate to main), so the main screen resumes
 * with the member signed in. The member is seeded on the test server before launch, and the same
 * server is read at the end for the device token.
 */
package com.lanbetec.blitzandapp1.jobs.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.LoginPasswordActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.NotLoggedIdActivity;
import com.lanbetec.blitzandapp1.dialog.WelcomeDialogFragment;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;

import org.junit.Test;

/** The login gate a guest meets on the member hub; the welcome after signing in there. */
public class GuestGateTest extends AccountJobs {

    @Test
    public void aGuestOpeningTheMemberHubSignsInThroughTheGate() {
        server.seedMember("dewi@example.com", "secret1", "081234567803").name("Dewi", "Lestari");
        MainActivity main = launch();
        menu(main, R.id.tv_mycgv);
        NotLoggedIdActivity gate = follow(main, NotLoggedIdActivity.class);
        click(gate, R.id.tv_login);
        LoginActivity login = follow(gate, LoginActivity.class);
        type(login, R.id.et_email, "dewi@example.com");
        // The login button is enabled only for a well-formed address, so the click must wait until
        // the typed e-mail has been accepted.
        waitFor("the login button", () -> view(login, R.id.tv_login).isEnabled());
        click(login, R.id.tv_login);
        LoginPasswordActivity password = follow(login, LoginPasswordActivity.class);
        type(password, R.id.et_password, "secret1");
        click(password, R.id.tv_login);
        finishTo(login, password);
        finishTo(gate, login);
        finishTo(main, gate);

        MyCgvFragment hub = fragment(main, MyCgvFragment.class);
        // Waiting on the name as well as visibility means the profile has been loaded, not just
        // that the tab is showing.
        waitFor("the member hub", () -> hub.isVisible() && "Dewi Lestari".equals(textIn(hub, R.id.tv_name)));
        idleFor(500);
        WelcomeDialogFragment welcome = waitForDialog(main, WelcomeDialogFragment.class);
        assertNotNull(welcome.requireView().findViewById(R.id.cl_welcome));
        clickIn(welcome, R.id.cl_welcome);
        waitFor("the welcome to close", () -> fragment(main, WelcomeDialogFragment.class) == null);
        // The device token reaches the server some time after sign-in, so an empty list means it
        // has not arrived yet.
        waitFor("the device token", () -> !server.deviceTokens("dewi@example.com").isEmpty());
    }
}
