/*
 * Fills the contact form reached from the settings tab. Sending must stay disabled until the
 * e-mail is valid and the phone is given. Then one message with all four fields must reach the
 * backend, and the screen must close with a thank-you toast.
 */
package com.lanbetec.blitzandapp1.jobs.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.ContactUsActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.fragment.SettingsFragment;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Contact us from the settings tab: the form is sent to the backend once it is complete. */
public class ContactUsTest extends BrowseHost {
    @Test
    public void contactFormIsSentWhenComplete() {
        MainActivity main = openMain();
        openTab(main, R.id.tv_settings);
        tap(shown(main, SettingsFragment.class), R.id.v_contact);
        ContactUsActivity contact = follow(main, ContactUsActivity.class);

        type(contact, R.id.et_name, "Budi Santoso");
        type(contact, R.id.et_email, "budi@example");
        type(contact, R.id.et_message, "Is there a parking discount for members?");
        // The phone is still empty here as well, so two gaps keep the button off.
        assertFalse(view(contact, R.id.bt_send).isEnabled()); // no valid e-mail yet
        type(contact, R.id.et_email, "budi@example.com");
        type(contact, R.id.et_phone, "081234567890");
        // The wait lets the form react to the last two entries before the button is read.
        waitFor("send to be enabled", () -> view(contact, R.id.bt_send).isEnabled());
        click(contact, R.id.bt_send);

        // The activity finishing marks a successful send; the toast and the backend record are
        // checked only after it.
        waitFor("the message sent", () -> contact.isFinishing());
        assertEquals("Thank you, your message has been sent.", ShadowToast.getTextOfLatestToast());
        // A single stored message means the send ran once; its e-mail field must be the corrected
        // address, not the first invalid one.
        assertEquals(1, server.contactMessages().size());
        Map<String, Object> sent = server.contactMessages().get(0);
        assertEquals("Budi Santoso", sent.get("name"));
        assertEquals("budi@example.com", sent.get("email"));
        assertEquals("081234567890", sent.get("phone"));
        assertEquals("Is there a parking discount for members?", sent.get("message"));
    }
}
