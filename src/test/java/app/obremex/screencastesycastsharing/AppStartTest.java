/*
 * Launches the app the way the launcher would and follows each activity it starts until
 * StartActivity or AppActivity is reached, then checks that the start button is shown. Every
 * screen on the way is printed and saved as a PNG.
 */
package app.obremex.screencastesycastsharing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: launches the manifest's launcher activity as Android does, follows each activity the
 * app starts until its first screen shows, prints the activities reached and writes a PNG of each
 * screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launchReachesTheFirstScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Started first, before any of the app's activities is built.
        Hosts.startProviders();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        Activity activity = start(intent);
        // The loop ends only at one of the two first screens. Every other activity must start a
        // next one, and Hosts.await waits for it.
        while (!(activity instanceof StartActivity || activity instanceof AppActivity)) {
            // The loop variable is copied into an effectively final local because the lambda
            // cannot capture the reassigned activity.
            Activity from = activity;
            activity = start(Hosts.await(() -> Hosts.nextStarted(from)));
        }
        assertTrue(activity.findViewById(R.id.btn_start).isShown());
    }

    private static Activity start(Intent intent) throws Exception {
        // The component's class name is loaded by reflection, so any activity the app names can be
        // built with its own intent.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Reached " + type.getSimpleName());
        screenshot(activity);
        return activity;
    }

    private static void screenshot(Activity activity) throws Exception {
        // Idling first runs queued work before the decor view is measured for the bitmap and
        // drawn.
        Hosts.idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // There is one file per activity class, so a class reached twice overwrites its earlier
        // PNG.
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
