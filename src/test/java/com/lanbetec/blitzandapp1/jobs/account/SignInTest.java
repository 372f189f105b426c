/*
 * Covers sign-in through the e-mail step and the password step. The first test checks the profile
 * loaded into the member hub and the device token sent to the server. The second shows the
 * client-side checks first: the button is off for a malformed address and for an empty password. A
 * wrong password is then refused by the server, the screen stays open and no token is sent. The
 * third shows that an unregistered address leads to registration with the address carried over.
 */
package com.lanbetec.blitzandapp1.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.LoginPasswordActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.RegisterActivity;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;

import org.junit.Test;

/** Sign in with e-mail and password. */
public class SignInTest extends AccountJobs {

    @Test
    public void signInLoadsTheProfileAndSendsTheDeviceToken() {
        server.seedMember("ana@example.com", "secret1", "081234567801").name("Ana", "Putri");
        MainActivity main = launch();
        // Signing in after launch; the member hub must then pick up the signed-in member.
        signIn("ana@example.com", "secret1");
        waitFor("the device token", () -> !server.deviceTokens("ana@example.com").isEmpty());
        MyCgvFragment hub = memberHub(main, "Ana Putri");
        // "Basic" is the status shown for this freshly seeded member.
        assertEquals("Basic", textIn(hub, R.id.tv_status));
    }

    @Test
    public void aMalformedEmailKeepsLoginOffAndAWrongPasswordShowsTheServersMessage() {
        server.seedMember("budi@example.com", "secret1", "081234567802");
        LoginActivity login = start(LoginActivity.class, LoginActivity.newIntent(app(), true));
        type(login, R.id.et_email, "budi@example");
        assertFalse(view(login, R.id.tv_login).isEnabled());
        type(login, R.id.et_email, "budi@example.com");
        waitFor("the login button", () -> view(login, R.id.tv_login).isEnabled());
        click(login, R.id.tv_login);
        LoginPasswordActivity password = follow(login, LoginPasswordActivity.class);
        // The password field is still empty here, so the button must be off.
        assertFalse(view(password, R.id.tv_login).isEnabled());
        type(password, R.id.et_password, "wrong-one");
        click(password, R.id.tv_login);
        waitForToast("The email or password you entered is incorrect");
        assertFalse(password.isFinishing());
        // A refused sign-in must not register a device token.
        assertTrue(server.deviceTokens("budi@example.com").isEmpty());
    }

    @Test
    public void anUnknownEmailGoesToRegistrationWithThatEmail() {
        LoginActivity login = start(LoginActivity.class, LoginActivity.newIntent(app(), true));
        type(login, R.id.et_email, "new.member@example.com");
        waitFor("the login button", () -> view(login, R.id.tv_login).isEnabled());
        click(login, R.id.tv_login);
        // An address the server doesn't know leads from the e-mail step straight to registration,
        // skipping the password step.
        RegisterActivity register = follow(login, RegisterActivity.class);
        assertEquals("new.member@example.com", text(register, R.id.et_email));
    }
}
