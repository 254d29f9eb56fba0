/*
 * Drives the settings screens through their preference fragments. Clicking a main entry opens a
 * nested screen in the content container, clicking a check box toggles it, and back returns to the
 * main screen. The main looper is idled after each navigation, so fragment transactions finish
 * before the next lookup. The tests then check that the ticks reach a newly built quiz, and that a
 * recreated activity keeps the nested screen without stacking a second main screen.
 */
package eu.belbelor.pianoscalemaster.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import eu.belbelor.pianoscalemaster.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** Opens the main screen's entry at the given position and unticks all its boxes but one. */
    private static void untickAllBut(SettingsActivity activity, int entry, String kept) {
        PreferenceFragmentCompat main = (PreferenceFragmentCompat) content(activity);
        // The click starts a fragment transaction; idling lets it commit, so content() finds the
        // nested fragment.
        main.getPreferenceScreen().getPreference(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PreferenceScreen nested = ((PreferenceFragmentCompat) content(activity)).getPreferenceScreen();
        for (int i = 0; i < nested.getPreferenceCount(); i++) {
            // Each click toggles a box, so this works only if every box starts ticked; the click
            // on each other box then leaves kept as the only ticked one.
            if (!nested.getPreference(i).getKey().equals(kept)) {
                nested.getPreference(i).performClick();
            }
        }
        // Back pops the nested screen, and the idle lets the pop finish before the next entry is
        // opened.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment content(SettingsActivity activity) {
        // The main and nested screens both sit in the android content container, so this returns
        // whichever one is showing.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void tickedKeysAndScalesDecideTheQuestion() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(content(activity) instanceof SettingsActivity.MainSettingsFragment);

        // Entry 1 opens the keys screen and entry 2 the scales screen; the kept key must belong to
        // the screen that is opened.
        untickAllBut(activity, 1, "pref_key_e");
        untickAllBut(activity, 2, "pref_locrian_mode");

        assertTrue(content(activity) instanceof SettingsActivity.MainSettingsFragment);
        // A quiz built after the changes must ask for the only ticked pair.
        PianoActivity quiz = Robolectric.buildActivity(PianoActivity.class).setup().get();
        assertEquals("Locrian mode in E", ((TextView) quiz.findViewById(R.id.tviewQuestion)).getText().toString());
    }

    @Test
    public void rotationKeepsTheNestedScreenAndBackReturnsToOneMainScreen() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        ((PreferenceFragmentCompat) content(controller.get())).getPreferenceScreen().getPreference(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate stands for a rotation: it destroys the activity and builds it again from its
        // saved state.
        SettingsActivity rotated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(rotated) instanceof SettingsActivity.KeysPreferenceFragment);

        rotated.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(rotated) instanceof SettingsActivity.MainSettingsFragment);
        // A single fragment after back shows that the recreated activity restored its stack rather
        // than adding a fresh main screen underneath.
        assertEquals(1, rotated.getSupportFragmentManager().getFragments().size());
    }
}
