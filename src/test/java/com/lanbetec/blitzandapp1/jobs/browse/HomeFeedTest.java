/*
 * Checks the home tab without a member: the city label, banners, now-playing and coming-soon rows,
 * promotions and news as the backend serves them. It also checks that the first banner's link
 * opens its movie. A second case follows the coming-soon row's see-all footer. A third signs a
 * member in to show the unread badge.
 */
package com.lanbetec.blitzandapp1.jobs.browse;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.fragment.HomeFragment;
import com.lanbetec.blitzandapp1.fragment.MovieDetailFragment;
import com.lanbetec.blitzandapp1.fragment.MoviesFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The home tab shows the backend's banners, movies, promotions and news, and a member's unread badge. */
public class HomeFeedTest extends BrowseHost {
    @Test
    public void homeShowsBannersMoviesPromotionsAndNews() {
        MainActivity main = openMain();
        HomeFragment home = shown(main, HomeFragment.class);
        RecyclerView playing = (RecyclerView) find(home, R.id.rv_playing);
        RecyclerView upcoming = (RecyclerView) find(home, R.id.rv_upcoming);
        RecyclerView promos = (RecyclerView) find(home, R.id.rv_promotions);
        RecyclerView news = (RecyclerView) find(home, R.id.rv_news);
        ViewPager banners = (ViewPager) find(home, R.id.vp_top_banner);
        // The four lists and the banner adapter fill in separately, so the checks start only once
        // each has arrived.
        waitFor("the home rows", () -> count(playing) > 0 && count(upcoming) > 0 && count(promos) > 0
                && count(news) > 0 && banners.getAdapter() != null);

        // With no city chosen, the home tab loads for all cities.
        assertEquals("All cities", text(home, R.id.tv_set_city));
        assertEquals(3, banners.getAdapter().getCount());
        assertEquals(Arrays.asList("Coral Kingdom", "Night Market Ghosts", "Little Lantern", "Orbit Runners",
                "The Last Monsoon"), rows(playing, R.id.tv_title));
        assertEquals(Arrays.asList("Coral Kingdom", "Echoes of Java"), rows(upcoming, R.id.tv_title));
        assertEquals(Arrays.asList("Weekday Deal: Rp 35.000 Tickets", "Bank Transfer Cashback", "Free Popcorn for Members"),
                rows(promos, R.id.tv_content));
        assertEquals(Arrays.asList("Premiere Hall Opens in Bandung", "Orbit Runners Now in 4DX", "New Member Card Design"),
                rows(news, R.id.tv_content));
        // Without a member there is no unread badge.
        assertEquals(View.GONE, find(home, R.id.v_notif_unread).getVisibility());

        // the first banner links to cgv://movies/M002, which the main screen opens
        banners.setCurrentItem(0, false);
        tap(banners);
        // Lets the main screen open the link before the detail fragment is looked up.
        idleFor(600);
        MovieDetailFragment movie = shown(main, MovieDetailFragment.class);
        waitFor("the banner's movie", () -> text(movie, R.id.tv_title_movie).equals("Orbit Runners"));
    }

    @Test
    public void seeAllOpensTheFullMovieListForTheHomeCity() {
        MainActivity main = openMain();
        HomeFragment home = shown(main, HomeFragment.class);
        RecyclerView upcoming = (RecyclerView) find(home, R.id.rv_upcoming);
        waitFor("the upcoming row", () -> count(upcoming) > 0);
        // The last row of the coming-soon list is the see-all footer, and its first child takes
        // the tap.
        tap(((ViewGroup) row(upcoming, count(upcoming) - 1).itemView).getChildAt(0));

        // the "see all" footer pushes the movie list, which takes the city the home tab has loaded
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        // The pushed movie list is the newest fragment, so it is read from the end of the fragment
        // manager's list.
        MoviesFragment movies = (MoviesFragment) fragments.get(fragments.size() - 1);
        RecyclerView all = (RecyclerView) find(movies, R.id.rv_upcoming);
        // Two upcoming movies, the home tab's city label and a hidden loader show that the list
        // finished loading for that city.
        waitFor("the full list", () -> count(all) == 2);
        assertEquals("All cities", text(movies, R.id.tv_set_city));
        assertEquals(View.GONE, find(movies, R.id.loader).getVisibility());
    }

    @Test
    public void memberSeesTheUnreadBadge() {
        signedIn("home.badge@example.com");
        MainActivity main = openMain();
        HomeFragment home = shown(main, HomeFragment.class);
        // A signed-in member's unread notifications make the badge visible once they load.
        waitFor("the unread badge", () -> find(home, R.id.v_notif_unread).getVisibility() == View.VISIBLE);
    }
}
