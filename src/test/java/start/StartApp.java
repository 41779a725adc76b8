/*
 * Robolectric test that boots the app under a native graphics runtime and reports what its first
 * screen shows. start() seeds the emulated external storage, registers MediaStoreProvider, grants
 * the storage permissions and only then launches the launcher activity, so the activity's first
 * media query can already find the files. It then alternates real sleeps with main-looper idling
 * so background work can post back, lays the window out at 1080x1920, and hands the laid-out tree
 * to printTexts and to two draws into one bitmap.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import mediastore.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a device would: the application, the media of the folder named by -Dmedia
 * (a few generated pictures when none is given) on the external storage, the device's MediaStore,
 * then the manifest's launcher activity. Prints the texts on screen and writes
 * target/screenshot.png. Run: mvn test -Dtest=StartApp -Dmedia=DIR
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File storage = Environment.getExternalStorageDirectory();
        // An empty value, the default when -Dmedia is absent, selects the generated pictures; any
        // other value is taken as a path.
        String media = System.getProperty("media", "");
        if (media.isEmpty()) {
            // Each generated picture is a 64x48 image of one colour, placed in camera and
            // screenshot style folders.
            generate(new File(storage, "DCIM/Camera/sunset.jpg"), Color.rgb(230, 120, 40));
            generate(new File(storage, "DCIM/Camera/sea.jpg"), Color.rgb(30, 90, 200));
            generate(new File(storage, "Pictures/Screenshots/screen.png"), Color.rgb(60, 160, 60));
        } else {
            // The source keeps its own name under storage, so -Dmedia=/tmp/photos ends up as
            // <storage>/photos with the same subtree.
            copy(new File(media), new File(storage, new File(media).getName()));
        }
        // Queries to the "media" authority now reach MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Granted before the activity is built, so a permission check during its creation already
        // sees both permissions.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // With no MAIN/LAUNCHER activity in the manifest, the test prints a note and passes
        // without drawing anything.
        if (launch == null) {
            System.out.println("The manifest has no launcher activity yet.");
            return;
        }
        // asSubclass throws ClassCastException if the manifest's component is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, postCreate, resume and visible before
        // returning it.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Background loads (media query, Glide decodes) post back to the main looper.
        for (int round = 0; round < 10; round++) {
            // The real sleep gives worker threads time, and idleFor runs what they posted; ten
            // rounds give about 2 s of wall time and 1 s of looper time.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force a phone-sized 1080x1920 layout, whatever display is configured;
        // measure must come before layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("On screen (" + launcher.getSimpleName() + "):");
        printTexts(root);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // The first draw starts the covers' cross-fades; the second draws them finished.
        root.draw(new Canvas(shot));
        // Advancing the paused looper clock by a second lets the started animations reach their
        // end before the second draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(shot));
        // The relative path resolves against the working directory, the project root under Maven;
        // FileOutputStream throws if target is missing.
        File png = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect here.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * The format follows the extension: a name ending in ".png" gives PNG, and every other name,
     * such as sunset.jpg, gives JPEG at quality 90.
     */
    private static void generate(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG
                    : Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Walks directories depth-first and mirrors each child's name under the target; Files.copy
     * throws FileAlreadyExistsException when a target file exists.
     */
    private static void copy(File from, File to) throws Exception {
        if (from.isDirectory()) {
            for (File child : from.listFiles()) {
                copy(child, new File(to, child.getName()));
            }
        } else {
            to.getParentFile().mkdirs();
            Files.copy(from.toPath(), to.toPath());
        }
    }

    /**
     * Prints in pre-order; returning on any view that is not VISIBLE skips its whole subtree, so
     * texts under INVISIBLE or GONE parents never appear.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as Button count too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
