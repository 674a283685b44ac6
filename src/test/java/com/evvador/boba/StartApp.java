/*
 * Launches the app as a launcher would, with Robolectric in place of a device. It asks the package
 * manager for this package's launcher activity, builds that activity through resume and waits
 * three seconds. It then prints all visible text and renders the window into a PNG. The other
 * tests share settle and collectText, and they call settle after every step that waits on the
 * looper or the network.
 */
package com.evvador.boba;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The README's start command (not part of the test run): starts the stub backend, launches the
 * manifest's launcher activity under Robolectric, prints the screen's visible text and writes a PNG.
 */
@RunWith(BobaTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.start();
        // The intent is limited to this package, so the first match is the app's own launcher
        // activity; an empty match list fails at get(0).
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        Class<? extends Activity> launcherClass =
                Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        settle(3000);
        View decor = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(decor, text);
        System.out.println("== " + launcherClass.getSimpleName() + " shows:\n" + text);
        // Native graphics mode makes drawing produce real pixels, and the decor must be laid out
        // with a non-zero size or the bitmap cannot be created.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The boba.shot system property chooses the file; without it the PNG goes to
        // target/screen.png relative to the working directory.
        File png = new File(System.getProperty("boba.shot", "target/screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png);
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, while background work
     * (network, images) comes back.
     */
    static void settle(long millis) throws InterruptedException {
        // Advances in 20 ms steps, each idling the looper 20 ms and then sleeping 20 ms, so looper
        // time keeps pace with background threads. A duration that is not a multiple of 20 rounds
        // up: settle(50) runs steps at 0, 20 and 40, 60 ms in all.
        for (long waited = 0; waited < millis; waited += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    static void collectText(View view, StringBuilder out) {
        // A view that is not visible hides its whole subtree, so nothing under it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views add nothing; every other text view adds its text and a newline, in
        // depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }
}
