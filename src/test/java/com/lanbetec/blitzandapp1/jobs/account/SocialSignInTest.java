/*
 * Drives Google and Facebook sign-in through test activities that the app starts for a result.
 * signInWith builds and runs the activity the app asked for, using the request the app left on
 * record. hand then takes that request off the record, delivers the activity's result code and
 * intent to the app's screen, and drains the main looper so the app can react. Each sign-in hands
 * out a new token. So the known-member tests run one sign-in first only to capture a token, seed
 * the member with it, and then sign in again.
 */
package com.lanbetec.blitzandapp1.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.NotLoggedIdActivity;
import com.lanbetec.blitzandapp1.activity.RegisterActivity;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Sign in with Google or Facebook through their stand-ins. */
public class SocialSignInTest extends AccountJobs {

    @Test
    public void aKnownMemberSignsInWithGoogle() throws InterruptedException {
        MainActivity main = launch();
        menu(main, R.id.tv_mycgv);
        NotLoggedIdActivity gate = follow(main, NotLoggedIdActivity.class);
        // Sets the account the Google activity will return; the gate's Google row then starts it.
        SignInHubActivity.setSignedInAccount("eka@example.com", "Eka Saputra", null);
        click(gate, R.id.rl_google);
        // registered with the ID token of an earlier Google sign-in; each sign-in hands out a new one
        String registered = idToken(signInWith(gate, SignInHubActivity.class));
        // openId ties the seeded member to the token from the first run.
        server.seedMember("eka@example.com", "secret1", "081234567804").name("Eka", "Saputra").openId(registered);
        // More than a second of real time passes before the second sign-in, whose token must
        // differ from the first, as the next check requires.
        Thread.sleep(1100);
        // signInWith only peeks, so the app's recorded request is still there to serve this second
        // run; hand is what removes it.
        Activity google = signInWith(gate, SignInHubActivity.class);
        assertNotEquals(registered, idToken(google));
        hand(gate, google);
        // Finishing the gate returns to the main screen with the member signed in.
        finishTo(main, gate);

        MyCgvFragment hub = fragment(main, MyCgvFragment.class);
        waitFor("the member hub", () -> hub.isVisible() && "Eka Saputra".equals(textIn(hub, R.id.tv_name)));
    }

    @Test
    public void anUnknownFacebookAccountGoesToRegistration() {
        LoginActivity login = start(LoginActivity.class, LoginActivity.newIntent(app(), true));
        FacebookActivity.setSignedInAccount("fajar@example.com", "Fajar Nugroho");
        click(login, R.id.tv_facebook);
        hand(login, signInWith(login, FacebookActivity.class));
        // the Facebook screen's start stays on record until the server's answer starts the registration
        waitFor("the registration", () -> RegisterActivity.class.getName().equals(
                shadowOf(login).peekNextStartedActivity().getComponent().getClassName()));
        // The e-mail and name come from the Facebook account, not from anything typed.
        RegisterActivity register = follow(login, RegisterActivity.class);
        assertEquals("fajar@example.com", text(register, R.id.et_email));
        assertEquals("Fajar Nugroho", text(register, R.id.et_name));
        assertEquals("1_0", register.getIntent().getStringExtra("logon_cd"));
    }

    @Test
    public void aKnownMemberSignsInWithFacebookAgain() {
        LoginActivity login = start(LoginActivity.class, LoginActivity.newIntent(app(), true));
        FacebookActivity.setSignedInAccount("hana@example.com", "Hana Putri");
        click(login, R.id.tv_facebook);
        // registered with the access token of an earlier login; each login hands out a new one
        String registered = shadowOf(signInWith(login, FacebookActivity.class)).getResultIntent()
                .getStringExtra(FacebookActivity.EXTRA_TOKEN);
        // The member is tied to the first login's access token, and the second login then signs in
        // with a new one.
        server.seedMember("hana@example.com", "secret1", "081234567817").openId(registered);
        hand(login, signInWith(login, FacebookActivity.class));
        // Once the login screen finishes, the member is signed in.
        waitFor("the member to be signed in", login::isFinishing);
    }

    @Test
    public void aKnownEmailWithAnotherGoogleAccountIsRefused() {
        // The seeded open ID differs from the token the Google activity returns, so the address
        // matches but the account doesn't.
        server.seedMember("gilang@example.com", "secret1", "081234567816").openId("the-account-registered-before");
        LoginActivity login = start(LoginActivity.class, LoginActivity.newIntent(app(), true));
        SignInHubActivity.setSignedInAccount("gilang@example.com", "Gilang", null);
        click(login, R.id.tv_google);
        hand(login, signInWith(login, SignInHubActivity.class));
        // The refusal uses the same message as a wrong password.
        waitForToast("The email or password you entered is incorrect");
        assertFalse(login.isFinishing());
    }

    /** The stand-in sign-in screen the app started for a result, run as Android would. */
    private Activity signInWith(Activity from, Class<? extends Activity> type) {
        // Peeking leaves the request on record, so hand can still take it afterwards.
        ShadowActivity.IntentForResult request = shadowOf(from).peekNextStartedActivityForResult();
        // Fails fast if the app started a different activity from the one expected.
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so it has set its result by
        // the time it is returned.
        return Robolectric.buildActivity(type, request.intent).setup().get();
    }

    private static String idToken(Activity google) {
        // Reads the ID token from the Google activity's result intent.
        return shadowOf(google).getResultIntent().getStringExtra(SignInHubActivity.EXTRA_ID_TOKEN);
    }

    /** Hands the sign-in screen's result back to the app's screen. */
    private void hand(Activity to, Activity signIn) {
        // Taking, not peeking, removes this request so the next lookup sees the app's following
        // start.
        Intent request = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(request, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        // Runs whatever the app posted in response to the result before the test goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
