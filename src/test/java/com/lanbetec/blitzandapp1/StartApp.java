/*
 * Starts the app from the splash screen with every permission already granted, follows it to the
 * main screen and waits until the home feed's rv_playing list has an adapter holding at least one
 * item. It writes a PNG of each screen it reaches into target/screens under the working directory.
 * snap renders the window's decor view off screen: it measures, lays out and draws it into a
 * bitmap, then compresses that to a file.
 */
package com.lanbetec.blitzandapp1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run): starts the app from its launcher in Robolectric against
 * the backend stand-in, follows it to the main screen and writes a PNG of each screen it reaches into
 * target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp extends AppHost {
    @Test
    public void start() throws IOException {
        // Granted before the splash starts, so the splash has no permission request to wait on
        // (StartTest covers that path).
        grantPermissions();
        SplashActivity splash = start(SplashActivity.class, new Intent(app(), SplashActivity.class));
        snap(splash, "1-splash");
        MainActivity main = follow(splash, MainActivity.class);
        // The feed counts as loaded only when the list exists, has an adapter and that adapter
        // reports items; each check guards the next against null.
        waitFor("the home feed", () -> main.findViewById(R.id.rv_playing) != null
                && ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.rv_playing)).getAdapter() != null
                && ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.rv_playing)).getAdapter().getItemCount() > 0);
        snap(main, "2-main");
    }

    static void snap(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A window not yet laid out reports a width and height of 0, so the size falls back to
        // 1080 x 2340; EXACTLY makes the decor view take that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() > 0 ? root.getWidth() : 1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight() > 0 ? root.getHeight() : 2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result is not checked, since mkdirs returns false when the directory already exists.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
