/*
 * Walks from the member hub to the profile and checks the seeded name, birth date and email, then
 * edits the name and replaces the picture. The name edit goes through the edit screen and is
 * checked on the server and, once the edit screen finishes, on the profile screen. The picture
 * step sets up a device gallery, answers the app's pick request with a generated image, and waits
 * for the server to record an uploaded file.
 */
package com.lanbetec.blitzandapp1.jobs.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.EditProfileActivity;
import com.lanbetec.blitzandapp1.activity.ProfileActivity;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

/** The profile from the member hub; a new name; a new picture (the device's picker gives the image). */
public class ProfileTest extends MemberHost {
    @Test
    public void profileShowsTheMemberAndTakesANewNameAndPicture() throws Exception {
        member("profile@example.com").name("Budi", "Santoso").birth("19851224", "01");
        MyCgvFragment hub = hub("profile@example.com");
        click(hub, R.id.tv_name);
        ProfileActivity profile = follow(hub.getActivity(), ProfileActivity.class);
        assertEquals("Budi Santoso", text(profile, R.id.tv_name));
        // The birth value 19851224 is read as year, month, day and shown day first: 24/12/1985.
        assertEquals("24/12/1985", text(profile, R.id.tv_birthday));
        assertEquals("profile@example.com", text(profile, R.id.tv_email));

        click(profile, R.id.tv_edit_profile);
        EditProfileActivity edit = follow(profile, EditProfileActivity.class);
        type(edit, R.id.et_name, "Budi Hartono Wijaya");
        click(edit, R.id.tv_save);
        waitFor("the edit screen to close", edit::isFinishing);
        // The server keeps only the first word of the typed name as the first name, while the
        // profile screen shows the whole name.
        assertEquals("Budi", server.profile("profile@example.com").getAsJsonObject("ds_mbrList").get("FIRST_NM").getAsString());
        waitFor("the new name on the profile", () -> text(profile, R.id.tv_name).equals("Budi Hartono Wijaya"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(gallery);
        IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
        pick.addDataType("image/*");
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(gallery, pick);
        click(profile, R.id.riv_profile);
        Uri picked = Uri.parse("content://media/external/images/media/42");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The content resolver returns a 600 by 600 PNG for the picked URI, so the app has real
        // image bytes to read and upload.
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        waitFor("the uploaded picture in the profile", () -> server.profile("profile@example.com")
                .getAsJsonObject("ds_mbrList").get("PROFILE_PICT").getAsString().contains("/uploads/profile/"));
    }
}
