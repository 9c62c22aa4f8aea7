/*
 * Uses the same Pages helpers as the tests, so the pictures follow the same launch, permission
 * answer and page turns. Native graphics mode makes drawing the decor view produce real pixels.
 */
package com.team.com.sensor_x_pro;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: launches MainActivity under Robolectric, grants its phone-permission
 * request as a user would, and writes a PNG of each of the seven pages into target/. The README's
 * start command runs it; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Pages.launch().get();
        // A grant also grants the permission to the application, so the SIM page can read its
        // details when shown.
        Pages.answerPhonePermission(activity, PackageManager.PERMISSION_GRANTED);
        View window = activity.getWindow().getDecorView();
        for (int page = 0; page < 7; page++) {
            Pages.show(activity, page);
            // The bitmap takes its size from the decor view after layout; if launch had not laid
            // out the window, a zero width or height would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // The target directory must already exist, because FileOutputStream does not create
            // directories.
            File file = new File("target/page-" + page + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Page " + page + ": " + file.getAbsolutePath());
        }
    }
}
