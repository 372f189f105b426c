package com.lanbetec.blitzandapp1.jobs.member;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.AppHost;
import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.dialog.MenuDialogFragment;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;

import cinema.backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Member-hub jobs: a seeded member, signed in as the user does, on the main screen's member hub. */
public abstract class MemberHost extends AppHost {
    protected static final String PASSWORD = "secret1";

    /** Seeds a verified member with the e-mail (a phone number made from it). */
    protected BackendServer.MemberSeed member(String email) {
        return server.seedMember(email, PASSWORD, "0812" + String.format("%07d", Math.abs(email.hashCode()) % 10000000));
    }

    /** The main screen as the launcher opens it (permissions granted). */
    protected MainActivity main() {
        grantPermissions();
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        waitFor("the home tab", () -> main.getSupportFragmentManager().getFragments().size() > 0);
        return main;
    }

    /** Signs the member in, opens the main screen and its member hub from the floating menu. */
    protected MyCgvFragment hub(String email) {
        signIn(email, PASSWORD);
        MainActivity main = main();
        click(main, R.id.iv_menu_floating);
        MenuDialogFragment menu = dialog(main, MenuDialogFragment.class);
        menu.getView().findViewById(R.id.tv_mycgv).performClick();
        waitFor("the member hub", () -> {
            MyCgvFragment f = fragment(main, MyCgvFragment.class);
            return f != null && f.isVisible() && text(f, R.id.tv_name).length() > 0;
        });
        return fragment(main, MyCgvFragment.class);
    }

    protected String text(Fragment f, int id) {
        TextView v = f.getView().findViewById(id);
        assertNotNull(f.getResources().getResourceEntryName(id), v);
        return v.getText().toString();
    }

    protected void click(Fragment f, int id) {
        View v = f.getView().findViewById(id);
        assertNotNull(f.getResources().getResourceEntryName(id), v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void waitForToast(String expected) {
        waitFor("the message \"" + expected + "\" (last: " + toast() + ")", () -> expected.equals(toast()));
    }

    /** The list laid out as on a screen, and the row at the position (its view holder's item view). */
    protected View row(RecyclerView list, int position) {
        waitFor("row " + position + " of the list", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected String text(View parent, int id) {
        TextView v = parent.findViewById(id);
        assertNotNull(parent.getResources().getResourceEntryName(id), v);
        return v.getText().toString();
    }

    private final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.IdentityHashMap<>();

    /** As AppHost's, and keeps the activity's controller so that the user can come back to it (see back). */
    @Override
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controller.setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The user is back on the activity (the one above it has closed): it pauses and resumes, as Android does. */
    protected void back(Activity under) {
        controllers.get(under).pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ticks the filter dialog's check box with the text (its list is rv_filter). */
    protected void tick(Fragment filter, String label) {
        RecyclerView types = filter.getView().findViewById(R.id.rv_filter);
        for (int i = 0; i < rows(types); i++) {
            android.widget.CheckBox box = row(types, i).findViewById(R.id.cb_filter);
            if (box.getText().toString().equals(label)) {
                box.setChecked(true);
                return;
            }
        }
        throw new AssertionError("no filter " + label);
    }

    /** The result the finished activity hands back to the one that started it for a result. */
    protected void deliverResult(Activity from, Activity finished) {
        Intent request;
        do {
            request = shadowOf(from).getNextStartedActivityForResult().intent;
        } while (!finished.getComponentName().equals(request.getComponent()));
        shadowOf(from).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
