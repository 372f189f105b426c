/*
 * Covers the member's card screens: changing a PIN from the profile or from a card's menu,
 * disconnecting and reconnecting a card, adding a card with its PIN, and reporting one as lost.
 * Cards are seeded with a number, a PIN and a third value, and the lost-card test also reads the
 * server's profile to count the cards left. Most steps go through cardRow, which waits for a
 * card's row in the list as it is rebuilt, and menu, which opens that row's popup and clicks an
 * item by title. deliverResult passes results between activities by hand, from the innermost one
 * out.
 */
package com.lanbetec.blitzandapp1.jobs.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.ChangePinActivity;
import com.lanbetec.blitzandapp1.activity.ManageCardActivity;
import com.lanbetec.blitzandapp1.activity.ManageCardAddNewActivity;
import com.lanbetec.blitzandapp1.activity.ManageCardAddPinActivity;
import com.lanbetec.blitzandapp1.activity.ManageCardChangePINActivity;
import com.lanbetec.blitzandapp1.activity.ProfileActivity;
import com.lanbetec.blitzandapp1.activity.ReportCardPINActivity;
import com.lanbetec.blitzandapp1.activity.ResetPinActivity;
import com.lanbetec.blitzandapp1.dialog.CardDeactivatedDialogFragment;
import com.lanbetec.blitzandapp1.dialog.DisconnectCardDialogFragment;
import com.lanbetec.blitzandapp1.dialog.ReportCardDialogFragment;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;

import org.junit.Test;

/** The member's cards: change a PIN, disconnect and reconnect, add a card, report a lost one. */
public class ManageCardsTest extends MemberHost {
    /**
     * Two card numbers shared by the tests; OTHER is the second card when a member has two.
     */
    private static final String CARD = "6018000000004801", OTHER = "6018000000004802";

    /**
     * Signs the member in, opens the hub, follows its card-management entry and returns the card
     * list activity.
     */
    private ManageCardActivity manageCards(String email) {
        MyCgvFragment hub = hub(email);
        click(hub, R.id.tv_manage_card);
        return follow(hub.getActivity(), ManageCardActivity.class);
    }

    /**
     * The card's row in the list (section headers come first), found in one pass over the rows as they stand: the
     * list is rebuilt (and its rows move) when a response about a card arrives.
     */
    private View cardRow(ManageCardActivity cards, String number) {
        RecyclerView list = view(cards, R.id.rv_card);
        // A one-element array lets the lambda hand the matched row out, since a lambda can only
        // capture effectively final locals.
        View[] found = new View[1];
        waitFor("card " + number + " in the list", () -> {
            // row(list, 0) measures the list at 1080 wide and up to 4000 high and lays it out, so
            // that view holders exist before the loop asks for them.
            row(list, 0);
            for (int i = 0; i < rows(list); i++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                // A position with no view holder yields null, and section header rows have no
                // tv_id_card, so both are passed over rather than failing.
                View row = holder == null ? null : holder.itemView;
                if (row != null && row.findViewById(R.id.tv_id_card) != null && number.equals(text(row, R.id.tv_id_card))) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Opens the card's menu and picks the item by its title. */
    private void menu(ManageCardActivity cards, String number, int title) {
        cardRow(cards, number).findViewById(R.id.iv_menu).performClick();
        // The popup that the menu icon opens is read from the application's shadow as its latest
        // popup window.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) popup.getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            // Items are matched by their text against the string resource, and every TextView
            // child that matches is clicked.
            if (item instanceof android.widget.TextView
                    && ((android.widget.TextView) item).getText().toString().equals(cards.getString(title))) {
                item.performClick();
            }
        }
        // Runs the queued main-looper work, so the item's action, such as a dialog or a started
        // screen, has happened by the time this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changePinFromTheProfile() {
        member("pin@example.com").card(CARD, "123456", 0);
        MyCgvFragment hub = hub("pin@example.com");
        click(hub, R.id.tv_name);
        ProfileActivity profile = follow(hub.getActivity(), ProfileActivity.class);
        click(profile, R.id.tv_change_pin);
        ChangePinActivity pin = follow(profile, ChangePinActivity.class);
        // The change-PIN screen shows the member's card number.
        assertEquals(CARD, text(pin, R.id.tv_card_id));
        type(pin, R.id.et_current_pin, "123456");
        type(pin, R.id.et_new_pin, "654321");
        type(pin, R.id.et_confirm_pin, "654321");
        click(pin, R.id.bt_next);
        waitFor("the PIN screen to close", pin::isFinishing);
        // The toast is checked right after the screen closes, without a wait.
        assertEquals("Your PIN has been changed.", toast());
        click(profile, R.id.tv_change_pin);
        ChangePinActivity again = follow(profile, ChangePinActivity.class);
        // The PIN is now 654321, so entering the old one is refused and the screen stays open.
        type(again, R.id.et_current_pin, "123456");
        type(again, R.id.et_new_pin, "111111");
        type(again, R.id.et_confirm_pin, "111111");
        click(again, R.id.bt_next);
        waitForToast("The PIN you entered is incorrect.");
        assertFalse(again.isFinishing());
        click(again, R.id.tv_forgot_pin);
        follow(again, ResetPinActivity.class);
    }

    @Test
    public void changePinDisconnectAndReconnectFromTheCardList() {
        member("cards@example.com").card(CARD, "123456", 10000).card(OTHER, "222222", 0);
        ManageCardActivity cards = manageCards("cards@example.com");
        // Changes the second card's PIN through its menu in the card list, not through the
        // profile.
        menu(cards, OTHER, R.string.change_pin);
        ManageCardChangePINActivity pin = follow(cards, ManageCardChangePINActivity.class);
        type(pin, R.id.et_current_pin, "222222");
        type(pin, R.id.et_new_pin, "333333");
        type(pin, R.id.et_confirm_pin, "333333");
        click(pin, R.id.bt_next);
        waitFor("the PIN screen to close", pin::isFinishing);
        // A successful change finishes the screen with result code 2.
        assertEquals(2, shadowOf(pin).getResultCode());

        menu(cards, OTHER, R.string.disconnect_card);
        DisconnectCardDialogFragment disconnect = dialog(cards, DisconnectCardDialogFragment.class);
        disconnect.getView().findViewById(R.id.bt_disconnect).performClick();
        // Disconnecting keeps the card in the list and shows its deactivated overlay; cardRow is
        // called inside the wait because rebuilding the list can replace the row view.
        waitFor("the card among the disconnected", () -> cardRow(cards, OTHER).findViewById(R.id.rl_deactivated).getVisibility() == View.VISIBLE);
        // The overlay's reactivate link reconnects the card.
        cardRow(cards, OTHER).findViewById(R.id.tv_reactivate).performClick();
        waitFor("the card active again", () -> cardRow(cards, OTHER).findViewById(R.id.rl_deactivated).getVisibility() != View.VISIBLE);
    }

    @Test
    public void addACardWithItsPin() {
        member("addcard@example.com").card(CARD, "123456", 0);
        // The card to add exists on the server with PIN 777777 but is not yet on the member.
        server.issueCard("6018000000004899", "777777", 30000);
        ManageCardActivity cards = manageCards("addcard@example.com");
        // Waits for the list to load before the add action is used.
        cardRow(cards, CARD);
        click(cards, R.id.iv_action_right);
        ManageCardAddNewActivity add = follow(cards, ManageCardAddNewActivity.class);
        type(add, R.id.et_code, "6018000000004899");
        click(add, R.id.bt_add_card);
        ManageCardAddPinActivity pin = follow(add, ManageCardAddPinActivity.class);
        // A PIN and confirmation that match each other but not the card's PIN are refused.
        type(pin, R.id.et_pin, "777770");
        type(pin, R.id.et_confirm, "777770");
        click(pin, R.id.bt_next);
        waitForToast("The PIN you entered is incorrect.");
        assertFalse(pin.isFinishing());
        type(pin, R.id.et_pin, "777777");
        type(pin, R.id.et_confirm, "777777");
        click(pin, R.id.bt_next);
        waitFor("the PIN screen to close", pin::isFinishing);
        // The PIN screen's result finishes the add screen, and its result goes back to the list;
        // once back resumes the list, it shows the new card.
        deliverResult(add, pin);
        assertTrue(add.isFinishing());
        deliverResult(cards, add);
        back(cards);
        cardRow(cards, "6018000000004899");
    }

    @Test
    public void reportALostCard() {
        member("lost@example.com").card(CARD, "123456", 0).card(OTHER, "222222", 0);
        ManageCardActivity cards = manageCards("lost@example.com");
        menu(cards, OTHER, R.string.report_lost_stolen);
        dialog(cards, ReportCardDialogFragment.class).getView().findViewById(R.id.bt_deactivate).performClick();
        ReportCardPINActivity report = follow(cards, ReportCardPINActivity.class);
        type(report, R.id.et_pin, "123456"); // the other card's PIN
        click(report, R.id.bt_deactivate_card);
        waitForToast("The PIN you entered is incorrect.");
        // The refused attempt leaves both cards on the profile as the server holds it.
        assertEquals(2, server.profile("lost@example.com").getAsJsonArray("ds_CRD_LIST").size());
        type(report, R.id.et_pin, "222222");
        click(report, R.id.bt_deactivate_card);
        // On success the report screen shows a dialog, and the server's profile keeps one card.
        waitFor("the card blocked", () -> dialog(report, CardDeactivatedDialogFragment.class) != null);
        assertEquals(1, server.profile("lost@example.com").getAsJsonArray("ds_CRD_LIST").size());
        dialog(report, CardDeactivatedDialogFragment.class).getView().findViewById(R.id.bt_ok).performClick();
        // The dialog's OK button closes the report screen.
        assertTrue(report.isFinishing());
    }
}
