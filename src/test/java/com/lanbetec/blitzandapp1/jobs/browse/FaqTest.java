/*
 * Goes through the FAQ from the settings tab. It checks the list grouped under three categories,
 * and one answer page whose action button the main screen turns into a booking. It then checks the
 * FAQ search, where a result opens its answer. Answer bodies are read from a WebView through
 * page().
 */
package com.lanbetec.blitzandapp1.jobs.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingActivity;
import com.lanbetec.blitzandapp1.activity.FaqActivity;
import com.lanbetec.blitzandapp1.activity.FaqDetailActivity;
import com.lanbetec.blitzandapp1.activity.FaqSearchActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.fragment.SettingsFragment;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The FAQ from the settings tab: the list by category, an answer with its button, and the search. */
public class FaqTest extends BrowseHost {
    @Test
    public void faqListAnswerAndSearch() {
        MainActivity main = openMain();
        openTab(main, R.id.tv_settings);
        tap(shown(main, SettingsFragment.class), R.id.v_faq);
        FaqActivity faq = follow(main, FaqActivity.class);
        RecyclerView list = view(faq, R.id.rv_faq);
        // Six question rows sit among three category headers; the checks do not fix the headers'
        // order.
        waitFor("the FAQ", () -> rows(list, R.id.tv_title).size() == 6);
        assertEquals(3, rows(list, R.id.tv_section_name).size());
        assertTrue(rows(list, R.id.tv_section_name).containsAll(Arrays.asList("Booking", "Membership", "Payment")));

        int row = 0;
        while (!texts(row(list, row).itemView, R.id.tv_title).contains("How do I book a ticket?")) row++;
        tapRow(list, row);
        FaqDetailActivity answer = follow(faq, FaqDetailActivity.class);
        WebView page = view(answer, R.id.wv_content);
        waitFor("the answer", () -> page(page).contains("pay within 10 minutes"));
        assertEquals("Book now", text(answer, R.id.bt_action));
        click(answer, R.id.bt_action); // cgv://book-by-movie, handled by the main screen
        // Gives the main screen time to handle the button's link before its started activity is
        // read.
        idleFor(600);
        Intent booking = started(main);
        assertEquals(BookingActivity.class.getName(), booking.getComponent().getClassName());
        // For this link the booking intent carries true under the extra named boolean.
        assertTrue(booking.getBooleanExtra("boolean", false));

        click(faq, R.id.iv_action_right);
        FaqSearchActivity search = follow(faq, FaqSearchActivity.class);
        RecyclerView results = view(search, R.id.rv_cinema);
        type(search, R.id.et_search, "earn");
        waitFor("the result", () -> rows(results, R.id.tv_title).equals(Collections.singletonList("How do I earn points?")));
        // Section headers come before the results, so the single result's position equals the
        // number of headers; with one header it is position 1.
        tapRow(results, rows(results, R.id.tv_section_name).size());
        FaqDetailActivity found = follow(search, FaqDetailActivity.class);
        waitFor("the answer", () -> page(view(found, R.id.wv_content)).contains("5% of every paid order"));
    }
}
