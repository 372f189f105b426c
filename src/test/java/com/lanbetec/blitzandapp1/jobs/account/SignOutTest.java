package com.lanbetec.blitzandapp1.jobs.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.NotLoggedIdActivity;
import com.lanbetec.blitzandapp1.dialog.ConfirmationDialogFragment;
import com.lanbetec.blitzandapp1.fragment.HomeFragment;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;

import org.junit.Test;

/** Sign out from the member hub; the local sign-out when the server ends the session. */
public class SignOutTest extends AccountJobs {

    @Test
    public void signOutAfterConfirmingReturnsHomeAsAGuest() {
        server.seedMember("oki@example.com", "secret1", "081234567814").name("Oki", "Pratama");
        signIn("oki@example.com", "secret1");
        MainActivity main = launch();
        MyCgvFragment hub = memberHub(main, "Oki Pratama");
        assertTrue(server.signedIn("oki@example.com"));
        clickIn(hub, R.id.tv_log_out);
        ConfirmationDialogFragment confirm = fragmentIn(hub, ConfirmationDialogFragment.class);
        assertNotNull(confirm);
        clickIn(confirm, R.id.bt_positive);
        HomeFragment home = fragment(main, HomeFragment.class);
        waitFor("the home tab", home::isVisible);
        assertFalse(server.signedIn("oki@example.com"));
        menu(main, R.id.tv_mycgv);
        follow(main, NotLoggedIdActivity.class);
    }

    @Test
    public void anEndedSessionSignsOutLocallyAndAsksToSignIn() {
        // the hub asks for the profile and (its main screen) for the ticket count at once: one at a time, in the
        // app's order, the refused refresh meets the profile's request first
        requestsOneAtATime();
        server.seedMember("putri@example.com", "secret1", "081234567815").name("Putri", "Ayu");
        signIn("putri@example.com", "secret1");
        MainActivity main = launch();
        server.expireToken("putri@example.com");
        server.refuseRefresh("putri@example.com", true);
        menu(main, R.id.tv_mycgv);
        LoginActivity login = follow(main, LoginActivity.class);
        click(login, R.id.btn_back);
        finishTo(main, login);
        menu(main, R.id.tv_mycgv);
        follow(main, NotLoggedIdActivity.class);
    }
}
