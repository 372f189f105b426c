/*
 * Registers a new member with the "later" choice to reach the verification screen, then checks the
 * code sent by SMS. The register helper serves both tests, and smsCode reads the latest code sent
 * to the number. The first test waits out the countdown, resends, and verifies with the new code,
 * which must differ from the first and leads to the login screen. The second types a code that
 * cannot be the real one and expects the server's refusal with the screen left open.
 */
package com.lanbetec.blitzandapp1.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.RegisterActivity;
import com.lanbetec.blitzandapp1.activity.VerifyNumberActivity;
import com.lanbetec.blitzandapp1.dialog.AccountCreatedDialogFragment;

import org.junit.Test;

/** Verify the phone number with the SMS code; resend after the countdown. */
public class VerifyNumberTest extends AccountJobs {

    /**
     * Registration with "later" is the shortest path to the verification screen; the name is fixed
     * because only e-mail and phone need to be unique.
     */
    private VerifyNumberActivity register(String email, String phone) {
        RegisterActivity register = start(RegisterActivity.class, RegisterActivity.createIntent(app(), true));
        fillRegistration(register, email, phone, "Joko");
        waitFor("the register button", () -> view(register, R.id.bt_register).isEnabled());
        click(register, R.id.bt_register);
        clickIn(waitForDialog(register, AccountCreatedDialogFragment.class), R.id.bt_later);
        return follow(register, VerifyNumberActivity.class);
    }

    @Test
    public void resendAfterTheCountdownThenTheNewCodeVerifies() {
        VerifyNumberActivity verify = register("joko@example.com", "081234567809");
        String first = smsCode("081234567809");
        // While the countdown runs, the resend label is shown.
        assertEquals(View.VISIBLE, view(verify, R.id.tv_resend_label).getVisibility());
        // 90 seconds of idle time must outlast the countdown, after which the label disappears and
        // resending becomes possible.
        idleFor(90000);
        assertEquals(View.GONE, view(verify, R.id.tv_resend_label).getVisibility());
        // ctv_otp asks for a new code and restarts the countdown.
        click(verify, R.id.ctv_otp);
        waitFor("the countdown again", () -> view(verify, R.id.tv_resend_label).getVisibility() == View.VISIBLE);
        String second = smsCode("081234567809");
        // The resent code must be new, otherwise the verification below would prove nothing about
        // the resend.
        assertNotEquals(first, second);
        type(verify, R.id.ov_verify, second);
        waitFor("the verify button", () -> view(verify, R.id.bt_verify).isEnabled());
        click(verify, R.id.bt_verify);
        follow(verify, LoginActivity.class);
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        VerifyNumberActivity verify = register("kartika@example.com", "081234567810");
        String code = smsCode("081234567810");
        // Types "000000", or "111111" when the real code happens to be "000000", so the typed code
        // always differs from the one sent.
        type(verify, R.id.ov_verify, code.equals("000000") ? "111111" : "000000");
        waitFor("the verify button", () -> view(verify, R.id.bt_verify).isEnabled());
        click(verify, R.id.bt_verify);
        waitForToast("The verification code is invalid.");
        assertFalse(verify.isFinishing());
    }
}
