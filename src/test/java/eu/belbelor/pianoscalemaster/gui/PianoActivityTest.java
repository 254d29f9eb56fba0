/*
 * Drives the quiz screen end to end in Robolectric. Settings are ticked through shared
 * preferences, and taps are sent as touch events at key centres. Results are read back by drawing
 * the keyboard into a bitmap and sampling pixel colours. PianoKey coordinates are in a space 2240
 * wide and are scaled down to the view's real width. A sample at a key's centre shows its fill,
 * and a sample 37 px to the right shows the ring of an outlined state.
 */
package eu.belbelor.pianoscalemaster.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import eu.belbelor.pianoscalemaster.R;

/**
 * The fixed 1120dp-wide screen gives a piano view 1120 wide, half the 2240 key space, and the size
 * and pixel checks below depend on that.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1120dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PianoActivityTest {

    /**
     * The plain keyboard colour, seen wherever a key has no selection, suggestion or result.
     */
    private static final int KEYBOARD = 0xFFFFF8E1;
    private final Context context = RuntimeEnvironment.getApplication();

    /** Ticks just the given settings, as the settings screens store them; random start is off. */
    public static void tick(Context context, String... keys) {
        // Default values are written first, with readAgain set to true, so every key of all three
        // settings screens exists before the loop sets it.
        for (int screen : new int[] {R.xml.main_preferences, R.xml.keys_preferences, R.xml.scales_preferences}) {
            PreferenceManager.setDefaultValues(context, screen, true);
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Each stored key becomes a boolean that is true only if it is named, so every setting not
        // listed ends up unticked.
        for (String key : prefs.getAll().keySet()) {
            editor.putBoolean(key, Arrays.asList(keys).contains(key));
        }
        // commit writes synchronously, so an activity or factory built right after this reads the
        // new values.
        editor.commit();
    }

    private PianoActivity start(String... keys) {
        tick(context, keys);
        return Robolectric.buildActivity(PianoActivity.class).setup().get();
    }

    private static void tap(PianoActivity activity, PianoKey... keys) {
        PianoView view = activity.findViewById(R.id.pianoView);
        // For example, with the 1120-wide view scale is 2.0, so a key centre at x 400 in key space
        // is tapped at 200.
        double scale = 2240.0 / view.getWidth();
        for (PianoKey key : keys) {
            // Each tap is a lone ACTION_DOWN, which is the only action the activity's touch
            // listener reacts to.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0,
                    MotionEvent.ACTION_DOWN, (float) (key.centerX() / scale), (float) (key.centerY() / scale), 0));
        }
    }

    /** The colour shown at the key's centre, or at offset dx on the ring of an outlined state. */
    private static int colour(PianoActivity activity, PianoKey key, int dx) {
        PianoView view = activity.findViewById(R.id.pianoView);
        // The view is drawn offscreen, so the sample reflects its current key states.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        double scale = 2240.0 / view.getWidth();
        // dx is added after scaling and rounding, so it is measured in view pixels, not in
        // key-space units.
        return bitmap.getPixel((int) Math.round(key.centerX() / scale) + dx, (int) Math.round(key.centerY() / scale));
    }

    private static String question(PianoActivity activity) {
        return ((TextView) activity.findViewById(R.id.tviewQuestion)).getText().toString();
    }

    @Test
    public void asksForTickedScaleAndMarksItsFirstNote() {
        PianoActivity activity = start("pref_key_d", "pref_major");

        // Only the ticked pair can be drawn, so the question text is fixed.
        assertEquals("Major scale in D", question(activity));
        // The first note is suggested by a ring: the ring colour shows 37 px right of D's centre,
        // while the centre keeps the keyboard colour.
        assertEquals(context.getColor(R.color.suggested_answer), colour(activity, PianoKey.D1, 37));
        assertEquals(KEYBOARD, colour(activity, PianoKey.D1, 0));
    }

    @Test
    public void tapsSelectAndUnselectKeysOnKeyboardScaledToViewWidth() {
        PianoActivity activity = start("pref_key_d", "pref_major");
        // 1120 is the width the qualifier sets; the height of 486 comes from the view's own
        // sizing.
        assertEquals(1120, activity.findViewById(R.id.pianoView).getWidth());
        assertEquals(486, activity.findViewById(R.id.pianoView).getHeight());

        // Tapping F sharp twice checks the toggle: the first tap selects it and the second
        // restores the keyboard colour.
        tap(activity, PianoKey.FSHARP2);
        assertEquals(context.getColor(R.color.selected_answer), colour(activity, PianoKey.FSHARP2, 0));
        // The suggestion ring on D is gone once a key has been tapped.
        assertEquals(KEYBOARD, colour(activity, PianoKey.D1, 37));
        tap(activity, PianoKey.FSHARP2);
        assertEquals(KEYBOARD, colour(activity, PianoKey.FSHARP2, 0));
    }

    @Test
    public void submitShowsResultCountsItAndMovesOn() {
        PianoActivity activity = start("pref_key_c", "pref_major");
        // The seven white keys from C1 to B1 are exactly C major, so the first submit grades a
        // correct answer.
        tap(activity, PianoKey.C1, PianoKey.D1, PianoKey.E1, PianoKey.F1, PianoKey.G1, PianoKey.A1, PianoKey.B1);
        activity.findViewById(R.id.btnSubmit).performClick();

        assertEquals(context.getColor(R.color.correct_answer), colour(activity, PianoKey.G1, 0));
        // Taps after grading are ignored, so C sharp keeps the keyboard colour and the count stays
        // at one.
        tap(activity, PianoKey.CSHARP1);
        assertEquals(KEYBOARD, colour(activity, PianoKey.CSHARP1, 0));
        assertEquals(1, activity.statistics.getCorrectAnswers());

        // The second submit only moves on; with C the only ticked key, the new question is C major
        // again, suggested on C1.
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals(context.getColor(R.color.suggested_answer), colour(activity, PianoKey.C1, 37));
        // C, D and F sharp: F sharp is wrong, and E, which the scale needs but was left out, shows
        // the incorrect colour on its ring.
        tap(activity, PianoKey.C1, PianoKey.D1, PianoKey.FSHARP1);
        activity.findViewById(R.id.btnSubmit).performClick();

        assertEquals(context.getColor(R.color.correct_answer), colour(activity, PianoKey.D1, 0));
        assertEquals(context.getColor(R.color.incorrect_answer), colour(activity, PianoKey.FSHARP1, 0));
        assertEquals(context.getColor(R.color.incorrect_answer), colour(activity, PianoKey.E1, 37));
        // The counts are read from the shared preferences, which shows that save ran after each
        // graded answer: two graded, one of them right.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        assertEquals(2, prefs.getInt("pref_totalQuestions", 0));
        assertEquals(1, prefs.getInt("pref_correctAnswers", 0));
    }

    @Test
    public void emptySelectionIsReportedWithoutCrash() {
        // With no key ticked, the factory throws EmptySelectionException and the screen shows the
        // message instead of crashing.
        PianoActivity activity = start("pref_major");
        assertEquals(context.getString(R.string.empty_selection), question(activity));

        // A submit with no question only retries; the settings are still empty, so the message
        // stays.
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals(context.getString(R.string.empty_selection), question(activity));
        // The next submit picks up settings changed while the screen is open.
        tick(context, "pref_key_a", "pref_major");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertNotEquals(context.getString(R.string.empty_selection), question(activity));
    }
}
