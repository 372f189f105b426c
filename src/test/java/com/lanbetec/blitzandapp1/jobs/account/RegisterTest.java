/*
 * Runs registration from the form through the account-created dialog, whose two choices lead to
 * different flows. "Later" goes straight to number verification, and the server generates a
 * password and sends it by text. "Now" goes through password and PIN screens, then verification
 * and sign-in, after which the whole chain is unwound with finishTo back to the registration
 * screen, which must finish with RESULT_OK. The third test shows that a malformed address keeps
 * the form blocked and that a taken one is refused by the server only after the dialog. Results
 * are checked against the profile JSON the server stored.
 */
package com.lanbetec.blitzandapp1.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.CreatePINActivity;
import com.lanbetec.blitzandapp1.activity.CreatePasswordActivity;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.LoginPasswordActivity;
import com.lanbetec.blitzandapp1.activity.RegisterActivity;
import com.lanbetec.blitzandapp1.activity.VerifyNumberActivity;
import com.lanbetec.blitzandapp1.dialog.AccountCreatedDialogFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Register, "later" (the server makes the password) or "now" (password and PIN screens). */
public class RegisterTest extends AccountJobs {

    @Test
    public void registerLaterCreatesTheAccountAndAsksForTheCode() {
        LoginActivity login = start(LoginActivity.class, LoginActivity.newIntent(app(), true));
        click(login, R.id.tv_register_now);
        RegisterActivity register = follow(login, RegisterActivity.class);
        // fillRegistration supplies the other form fields as well, including the birthday checked
        // below.
        fillRegistration(register, "gita@example.com", "081234567805", "Gita Permata");
        waitFor("the register button", () -> view(register, R.id.bt_register).isEnabled());
        click(register, R.id.bt_register);
        // bt_later skips the password and PIN screens and goes straight to verification.
        clickIn(waitForDialog(register, AccountCreatedDialogFragment.class), R.id.bt_later);
        follow(register, VerifyNumberActivity.class);

        // The server keeps the member's fields under ds_mbrList; they are compared with what the
        // form sent.
        JsonObject member = server.profile("gita@example.com").getAsJsonObject("ds_mbrList");
        assertEquals("Gita Permata", member.get("MBR_NM").getAsString());
        assertEquals("081234567805", member.get("MOBILE_NO").getAsString());
        assertEquals("19950303", member.get("BIRTHDAY").getAsString());
        assertEquals("01", member.get("SEC_CD").getAsString());
        // With "later", the text sent to the phone carries the password the server generated.
        assertTrue(server.lastMessageTo("081234567805").contains("Your password is"));
    }

    @Test
    public void registerNowWithOwnPasswordAndPinThenVerifyAndSignIn() {
        RegisterActivity register = start(RegisterActivity.class, RegisterActivity.createIntent(app(), true));
        fillRegistration(register, "hadi@example.com", "081234567806", "Hadi Wijaya");
        waitFor("the register button", () -> view(register, R.id.bt_register).isEnabled());
        click(register, R.id.bt_register);
        // tv_now, unlike bt_later, leads on to the password and PIN screens.
        clickIn(waitForDialog(register, AccountCreatedDialogFragment.class), R.id.tv_now);
        CreatePasswordActivity password = follow(register, CreatePasswordActivity.class);
        type(password, R.id.et_new_password, "hadi-pass");
        type(password, R.id.et_confirm_password, "hadi-pass");
        click(password, R.id.bt_next);
        CreatePINActivity pin = follow(password, CreatePINActivity.class);
        type(pin, R.id.et_pin, "246810");
        type(pin, R.id.et_confirm, "246810");
        click(pin, R.id.bt_next);
        VerifyNumberActivity verify = follow(pin, VerifyNumberActivity.class);
        // The member chose a password here, so the text to the phone must not contain one.
        assertFalse(server.lastMessageTo("081234567806").contains("password"));
        // smsCode reads the verification code the server sent to that number.
        type(verify, R.id.ov_verify, smsCode("081234567806"));
        click(verify, R.id.bt_verify);
        LoginActivity login = follow(verify, LoginActivity.class);
        type(login, R.id.et_email, "hadi@example.com");
        waitFor("the login button", () -> view(login, R.id.tv_login).isEnabled());
        click(login, R.id.tv_login);
        LoginPasswordActivity signIn = follow(login, LoginPasswordActivity.class);
        type(signIn, R.id.et_password, "hadi-pass");
        click(signIn, R.id.tv_login);
        // The chain is unwound from the innermost screen outward, the reverse of the order in
        // which the screens were started.
        finishTo(login, signIn);
        finishTo(verify, login);
        finishTo(pin, verify);
        finishTo(password, pin);
        finishTo(register, password);
        waitFor("the registration to close", register::isFinishing);
        // The registration screen reports success to whatever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // The first card in ds_CRD_LIST records that a PIN was set.
        assertEquals("Y", server.profile("hadi@example.com").getAsJsonArray("ds_CRD_LIST").get(0).getAsJsonObject()
                .get("PIN_YN").getAsString());
    }

    @Test
    public void aMalformedEmailKeepsRegisterOffAndATakenEmailShowsTheServersMessage() {
        server.seedMember("indah@example.com", "secret1", "081234567807");
        RegisterActivity register = start(RegisterActivity.class, RegisterActivity.createIntent(app(), true));
        // "indah@example" has no dot after the at-sign, so Register stays off. The phone differs
        // from the seeded member's, so only the e-mail clashes.
        fillRegistration(register, "indah@example", "081234567808", "Indah");
        assertFalse(view(register, R.id.bt_register).isEnabled());
        type(register, R.id.et_email, "indah@example.com");
        waitFor("the register button", () -> view(register, R.id.bt_register).isEnabled());
        click(register, R.id.bt_register);
        // The clash appears only after the dialog's choice, when the request reaches the server.
        clickIn(waitForDialog(register, AccountCreatedDialogFragment.class), R.id.bt_later);
        waitForToast("The email has already been taken.");
        assertFalse(register.isFinishing());
    }
}
