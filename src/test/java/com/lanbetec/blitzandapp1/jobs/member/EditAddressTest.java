package com.lanbetec.blitzandapp1.jobs.member;

import static org.junit.Assert.assertEquals;

import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.EditAddressActivity;
import com.lanbetec.blitzandapp1.activity.ProfileActivity;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;

import org.junit.Test;

/** A new street and a city from the list of cities, from the profile. */
public class EditAddressTest extends MemberHost {
    @Test
    public void addressTakesAStreetAndACityFromTheList() {
        member("address@example.com").name("Citra", "Dewi");
        MyCgvFragment hub = hub("address@example.com");
        click(hub, R.id.tv_name);
        ProfileActivity profile = follow(hub.getActivity(), ProfileActivity.class);
        click(profile, R.id.tv_edit_address);
        EditAddressActivity edit = follow(profile, EditAddressActivity.class);
        AutoCompleteTextView city = view(edit, R.id.et_address_city);
        type(edit, R.id.et_address, "Jl. Merdeka 10");
        // the cities come from the server: the user taps the city field (again) until its list shows them (a tap
        // before they have come lists none, and they don't show until the field is tapped again)
        waitFor("the cities", () -> {
            click(edit, R.id.et_address_city);
            return city.getAdapter().getCount() > 0;
        });
        ListAdapter cities = city.getAdapter();
        int bandung = -1;
        for (int i = 0; i < cities.getCount(); i++) if (cities.getItem(i).toString().contains("Bandung")) bandung = i;
        city.getOnItemClickListener().onItemClick(null, null, bandung, bandung);
        click(edit, R.id.bt_save);
        waitFor("the edit screen to close", edit::isFinishing);
        waitFor("the new address on the profile", () -> text(profile, R.id.tv_address_title).equals("Jl. Merdeka 10"));
        assertEquals("Bandung", text(profile, R.id.tv_address_desc));
    }
}
