/*
 * Walks through the promotions and news tab of the main screen. It checks each list's titles and
 * the number of featured banners, opens items of both kinds in the detail activity, and reads the
 * HTML that the WebView holds. It also checks the share action, then searches from each tab. The
 * tab selected when the search icon is tapped decides whether a query matches news or promotions.
 * Each detail or search activity is reached with follow on the activity that started it.
 */
package com.lanbetec.blitzandapp1.jobs.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.PromoNewsDetailActivity;
import com.lanbetec.blitzandapp1.activity.PromoNewsSearchActivity;
import com.lanbetec.blitzandapp1.fragment.PromoNewsFragment;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Promotions and news: the lists with their featured banners, a detail of each type, and the searches. */
public class PromoNewsTest extends BrowseHost {
    @Test
    public void promotionsAndNewsAreListedOpenedAndSearched() {
        MainActivity main = openMain();
        openTab(main, R.id.tv_promotions_news);
        PromoNewsFragment promo = shown(main, PromoNewsFragment.class);
        RecyclerView promotions = (RecyclerView) find(promo, R.id.rv_promotions);
        // Waits for the count alone first; the next line then compares the exact titles and their
        // order.
        waitFor("the promotions", () -> rows(promotions, R.id.tv_content).size() == 3);
        assertEquals(Arrays.asList("Weekday Deal: Rp 35.000 Tickets", "Bank Transfer Cashback", "Free Popcorn for Members"),
                rows(promotions, R.id.tv_content));
        // The banner pager holds only the featured promotions: two of the three listed.
        assertEquals(2, ((ViewPager) find(promo, R.id.vp_promo_banner)).getAdapter().getCount()); // featured

        // Row 1 is the bank transfer cashback promotion, by the order asserted above.
        tapRow(promotions, 1);
        PromoNewsDetailActivity detail = follow(main, PromoNewsDetailActivity.class);
        WebView page = view(detail, R.id.wv_content);
        // The body text shows only once the page has loaded, so this waits; the heading check
        // after it runs without waiting.
        waitFor("the promotion", () -> page(page).contains("Pay with a virtual account and get cashback to your member card."));
        assertTrue(page(page).contains("<h1>Bank Transfer Cashback</h1>"));
        // The share icon starts an intent that wraps the share intent under EXTRA_INTENT, as a
        // chooser does; the shared text is the promotion's page address ending in its id.
        click(detail, R.id.iv_action_right);
        assertEquals("https://www.cinema.example/promotions/P002",
                ((Intent) started(detail).getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // The news tab has its own list and banner pager, separate from the promotions' views.
        tap(promo, R.id.tv_news);
        RecyclerView news = (RecyclerView) find(promo, R.id.rv_news);
        waitFor("the news", () -> rows(news, R.id.tv_content).size() == 3);
        // There is only one featured news item, so its pager has one page.
        assertEquals(1, ((ViewPager) find(promo, R.id.vp_news_banner)).getAdapter().getCount());
        tapRow(news, 2);
        PromoNewsDetailActivity newsDetail = follow(main, PromoNewsDetailActivity.class);
        waitFor("the news item", () -> page(view(newsDetail, R.id.wv_content)).contains("<h1>New Member Card Design</h1>"));
        // Tapping the pager itself opens its featured item in a new detail activity.
        tap(find(promo, R.id.vp_news_banner)); // the featured news
        PromoNewsDetailActivity featured = follow(main, PromoNewsDetailActivity.class);
        waitFor("the featured news", () -> page(view(featured, R.id.wv_content)).contains("<h1>Premiere Hall Opens in Bandung</h1>"));

        // search from the news tab finds news, and a result opens as news
        tap(promo, R.id.iv_action_right);
        PromoNewsSearchActivity search = follow(main, PromoNewsSearchActivity.class);
        // The search results list uses the rv_cinema id.
        RecyclerView results = view(search, R.id.rv_cinema);
        // The wait compares the whole result list, so any second match for "4DX" would fail it.
        type(search, R.id.et_search, "4DX");
        waitFor("the news found", () -> rows(results, R.id.tv_content).equals(Collections.singletonList("Orbit Runners Now in 4DX")));
        tapRow(results, 0);
        // This detail is started by the search activity, not the main one, so follow looks there.
        PromoNewsDetailActivity found = follow(search, PromoNewsDetailActivity.class);
        waitFor("the news found", () -> page(view(found, R.id.wv_content)).contains("<h1>Orbit Runners Now in 4DX</h1>"));

        // and from the promotions tab, promotions
        tap(promo, R.id.tv_promotions);
        // The promotions tab is selected first, and that makes this search look among promotions.
        tap(promo, R.id.iv_action_right);
        PromoNewsSearchActivity search2 = follow(main, PromoNewsSearchActivity.class);
        RecyclerView results2 = view(search2, R.id.rv_cinema);
        // The lowercase query still finds the "Free Popcorn for Members" title.
        type(search2, R.id.et_search, "popcorn");
        waitFor("the promotion found", () -> rows(results2, R.id.tv_content).equals(Collections.singletonList("Free Popcorn for Members")));
        tapRow(results2, 0);
        PromoNewsDetailActivity found2 = follow(search2, PromoNewsDetailActivity.class);
        waitFor("the promotion found", () -> page(view(found2, R.id.wv_content)).contains("<h1>Free Popcorn for Members</h1>"));
    }
}
