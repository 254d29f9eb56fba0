/*
 * Uses Robolectric to resolve the launcher intent, build the resolved activity through its
 * lifecycle, walk its view tree for visible text and render the decor view into a PNG. Nothing is
 * asserted: a failure shows only as an exception. One such case is when no launcher activity
 * resolves, so launcher is null and reading activityInfo throws.
 */
package eu.belbelor.pianoscalemaster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start, not a test: does a phone launcher's part in Robolectric, the app's host here. It finds
 * the manifest's MAIN / LAUNCHER activity, starts it through the real application, prints the texts
 * that its screen shows and saves the screen to target/screen.png. The README's start command runs
 * it; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app, so a launcher entry from another package is
        // never picked.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        // The intent is given the resolved class explicitly, so the started activity receives
        // exactly the intent a launcher would send.
        intent.setClassName(context, launcher.activityInfo.name);
        Class<? extends Activity> type =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        System.out.println("Application: " + context.getClass().getName());
        System.out.println("Started: " + launcher.activityInfo.name);

        // setup runs create, start, resume and the visible step, so the screen is laid out and has
        // a size before it is drawn.
        View screen = Robolectric.buildActivity(type, intent).setup().get().getWindow().getDecorView();
        printTexts(screen);
        // The bitmap takes the decor view's laid-out size; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative, so the file goes into target under the working directory; that
        // folder must already exist, or FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/screen.png");
    }

    private static void printTexts(View view) {
        // isShown skips text views that are hidden themselves or sit under a hidden parent.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        // Children are visited depth-first in child index order, so the printed order follows how
        // the layout is nested.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
