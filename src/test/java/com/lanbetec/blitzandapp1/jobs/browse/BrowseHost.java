package com.lanbetec.blitzandapp1.jobs.browse;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.AppHost;
import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.SplashActivity;
import com.lanbetec.blitzandapp1.dialog.MenuDialogFragment;

import java.util.ArrayList;

import org.junit.After;
import java.util.List;

/** The browse jobs' helpers: the app's start, its floating menu, the device's location fix, texts in lists. */
public abstract class BrowseHost extends AppHost {
    /** The device's location fix (the host's part); test classes that use it run with @Config(shadows = DeviceLocation.class). */
    protected void locationFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        DeviceLocation.fix = fix;
    }

    @After
    public void forgetLocationFix() {
        DeviceLocation.fix = null;
    }

    /** The launcher with the permissions already granted: the splash screen opens the main screen. */
    protected MainActivity openMain() {
        grantPermissions();
        SplashActivity splash = start(SplashActivity.class, new Intent(app(), SplashActivity.class));
        idleFor(600);
        MainActivity main = follow(splash, MainActivity.class);
        waitFor("the home tab", () -> main.getSupportFragmentManager().getFragments().size() > 0);
        return main;
    }

    /** Opens a tab as the user does: the floating menu button, then the menu's entry. */
    protected void openTab(MainActivity main, int entry) {
        click(main, R.id.iv_menu_floating);
        MenuDialogFragment menu = dialog(main, MenuDialogFragment.class);
        assertNotNull("the floating menu", menu);
        clickIn(menu, entry);
    }

    protected void clickIn(DialogFragment dialog, int id) {
        Dialog d = dialog.getDialog();
        assertNotNull("dialog " + dialog.getClass().getSimpleName(), d);
        View v = d.findViewById(id);
        assertNotNull("view " + d.getContext().getResources().getResourceEntryName(id), v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the views with this id below root (e.g. the titles of a list's rows), in order. */
    protected static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        if (v.getId() == id && v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), id, out);
        }
    }

    /** Lays a list out at a tall size so that all of its rows are bound, as a scrolled screen would show them. */
    protected static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 8000);
    }

    /** Seeds a member and signs in as the user does (the login screens); returns the member number. */
    protected String signedIn(String email) {
        String no = server.seedMember(email, "Secret123", "0812" + Math.abs(email.hashCode() % 10000000)).name("Dewi", "Lestari").memberNo();
        signIn(email, "Secret123");
        return no;
    }

    protected View find(Fragment fragment, int id) {
        View v = fragment.getView().findViewById(id);
        assertNotNull("view " + fragment.getResources().getResourceEntryName(id), v);
        return v;
    }

    protected String text(Fragment fragment, int id) {
        return ((TextView) find(fragment, id)).getText().toString();
    }

    protected void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void tap(Fragment fragment, int id) {
        tap(find(fragment, id));
    }

    /** The row at an adapter position, bound after laying the list out. */
    protected RecyclerView.ViewHolder row(RecyclerView list, int position) {
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder;
    }

    protected void tapRow(RecyclerView list, int position) {
        tap(row(list, position).itemView);
    }

    protected void tapInRow(RecyclerView list, int position, int child) {
        tap(row(list, position).itemView.findViewById(child));
    }

    /** Waits until the main screen shows a fragment of this type (a tab or a pushed screen). */
    protected <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        waitFor(type.getSimpleName() + " to be shown", () -> {
            T f = fragment(activity, type);
            return f != null && f.isAdded() && !f.isHidden() && f.getView() != null;
        });
        return fragment(activity, type);
    }

    /** A dialog or fragment shown by a fragment (its child fragment manager), once shown. */
    protected <T extends Fragment> T child(Fragment parent, Class<T> type) {
        waitFor(type.getSimpleName() + " to be shown", () -> findChild(parent, type) != null);
        return findChild(parent, type);
    }

    private static <T extends Fragment> T findChild(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
        }
        return null;
    }

    /** The texts of the rows of a list (the views with this id), all rows bound. */
    protected List<String> rows(RecyclerView list, int id) {
        layOut(list);
        return texts(list, id);
    }

    /** Whether a movie row shows the favourite heart on. */
    protected boolean heartOn(RecyclerView list, int position) {
        android.widget.ImageView heart = row(list, position).itemView.findViewById(R.id.iv_favorite);
        return shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_fav_on;
    }

    /** Whether a cinema's favourite button (BtnFavorite) shows the heart on. */
    protected boolean heartOn(View button) {
        android.widget.ImageView heart = button.findViewById(R.id.iv_favorite);
        return shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_fav_on;
    }

    /** The activity the app started last (not followed): its intent. */
    protected Intent started(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a started activity", next);
        return next;
    }

    /** The HTML a web view was last given (the page itself is rendered by the host). */
    protected static String page(android.webkit.WebView web) {
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL last = shadowOf(web).getLastLoadDataWithBaseURL();
        return last == null ? "" : last.data;
    }

    /** The trailer player of a movie's detail (a renderer: the stand-in player records what it is asked to play). */
    protected com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.StandInYouTubePlayer trailer(Fragment detail, String videoId) {
        com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView view =
                (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) find(detail, R.id.youtube_player);
        Object[] player = new Object[1];
        view.getYouTubePlayerWhenReady(p -> player[0] = p);
        waitFor("the trailer", () -> player[0] != null && videoId.equals(
                ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.StandInYouTubePlayer) player[0]).getVideoId()));
        return (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.StandInYouTubePlayer) player[0];
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
