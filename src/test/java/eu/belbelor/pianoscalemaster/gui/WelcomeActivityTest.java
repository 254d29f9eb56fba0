/*
 * Checks the app's entry point and welcome screen: the launcher intent resolves to WelcomeActivity
 * under the real QuizApplication, the version and four buttons show, and each button starts its
 * matching screen.
 */
package eu.belbelor.pianoscalemaster.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import eu.belbelor.pianoscalemaster.QuizApplication;
import eu.belbelor.pianoscalemaster.R;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void launcherOpensWelcomeScreenWithVersionAndFourButtons() {
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(activity.getPackageName());

        assertEquals(WelcomeActivity.class.getName(),
                activity.getPackageManager().resolveActivity(launcher, 0).activityInfo.name);
        // Confirms the manifest's application class is in use, so screens built here get the
        // hand-written components.
        assertTrue(activity.getApplication() instanceof QuizApplication);
        // The version text is compared literally, so this line must follow the app's version name.
        assertEquals("1.1.5", ((TextView) activity.findViewById(R.id.tviewAppVersion)).getText());
        for (int id : new int[] {R.id.btnStart, R.id.btnOptions, R.id.btnStats, R.id.btnPrivacyPolicy}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void eachButtonOpensItsScreen() {
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        int[] buttons = {R.id.btnStart, R.id.btnOptions, R.id.btnStats, R.id.btnPrivacyPolicy};
        Class<?>[] screens = {PianoActivity.class, SettingsActivity.class, StatisticsActivity.class,
                PolicyActivity.class};

        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Robolectric records started intents instead of launching them, and
            // getNextStartedActivity takes them off in order, one per click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Building each started screen from the intent it was sent checks that the screen can
            // really be created, not just that the right class was named.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup();
        }
    }
}
