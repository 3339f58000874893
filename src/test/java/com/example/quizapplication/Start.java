/*
 * Finds the launcher activity through the package manager's launch intent, then builds and shows
 * it on a 360 by 640 dp xhdpi screen. It draws that activity's decor view into a bitmap and writes
 * the bitmap as a PNG. Native graphics mode makes the drawing produce real pixels rather than a
 * blank picture.
 */
package com.example.quizapplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start, not one of the suite's tests: Robolectric, as the Android host, creates the
 * application that the manifest names (FpscQuiz) and starts its launcher activity, then this saves
 * a picture of that window to target/home-screen.png. Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launch component is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        View window = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup. xhdpi's 2x density makes the 360 by
        // 640 dp screen 720 by 1280 pixels.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The target folder must already exist, or FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/home-screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + app.getClass().getSimpleName() + " / " + launcher.getSimpleName() + "; picture: target/home-screen.png");
    }
}
