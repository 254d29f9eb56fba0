/*
 * Checks what the statistics screen shows by reading the summaries of its three preference rows,
 * and checks that reset clears both the shown counts and the stored ones.
 */
package eu.belbelor.pianoscalemaster.gui;

import static org.junit.Assert.assertEquals;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import eu.belbelor.pianoscalemaster.R;

@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

    private static String shown(StatisticsActivity activity) {
        StatisticsActivity.StatsFragment fragment = (StatisticsActivity.StatsFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.statsFragment);
        // The summaries are joined with spaces; for example, a total of 8, 7 correct and 87.50%
        // give "8 7 87.50%".
        return fragment.findPreference("pref_totalQuestions").getSummary() + " "
                + fragment.findPreference("pref_correctAnswers").getSummary() + " "
                + fragment.findPreference("pref_correctAnswersPercentage").getSummary();
    }

    @Test
    public void showsCountsAndPercentage() {
        ActivityController<StatisticsActivity> controller =
                Robolectric.buildActivity(StatisticsActivity.class).setup();
        assertEquals("0 0 0.00%", shown(controller.get()));

        // Seven of eight answers are right: 7 / 8 = 0.875, shown with two decimals as 87.50%.
        for (int i = 0; i < 8; i++) {
            controller.get().statistics.recordAnswer(i < 7);
        }
        // The screen is paused and resumed before reading, so the summaries can catch up with the
        // answers recorded through the shared statistics object.
        controller.pause().resume();
        assertEquals("8 7 87.50%", shown(controller.get()));
    }

    @Test
    public void resetZeroesSavesAndShowsZeros() {
        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        activity.statistics.recordAnswer(true);
        activity.statistics.save();

        // After this click, the screen, the stored total and a freshly built screen must all show
        // zero.
        activity.findViewById(R.id.button).performClick();
        assertEquals("0 0 0.00%", shown(activity));
        // The default of -1 tells a stored zero apart from a missing value.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_totalQuestions", -1));
        assertEquals("0 0 0.00%", shown(Robolectric.buildActivity(StatisticsActivity.class).setup().get()));
    }
}
