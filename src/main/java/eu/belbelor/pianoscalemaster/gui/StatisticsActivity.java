/*
 * Shows quiz statistics on a preference screen. The fragment reads totals from its injected
 * QuizStatistics on every resume and writes them as preference summaries. The reset button clears
 * and saves the activity's injected statistics, then asks the fragment to reread and redraw.
 */
package eu.belbelor.pianoscalemaster.gui;

import android.os.Bundle;
import android.view.View;

import eu.belbelor.pianoscalemaster.R;
import eu.belbelor.pianoscalemaster.binding.ActivityStatisticsBinding;
import eu.belbelor.pianoscalemaster.quiz.stats.QuizStatistics;

import java.util.Locale;

public class StatisticsActivity extends StatisticsBaseActivity {

    public static class StatsFragment extends PreferenceBaseFragment {

        QuizStatistics statistics;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.statistics, rootKey);
        }

        @Override
        public void onResume() {
            super.onResume();
            refreshStats();
        }

        public void refreshStats() {
            int totalQuestions = statistics.getTotalQuestions();
            int correctAnswers = statistics.getCorrectAnswers();

            findPreference("pref_totalQuestions").setSummary(Integer.toString(totalQuestions));
            findPreference("pref_correctAnswers").setSummary(Integer.toString(correctAnswers));

            double rightOverTotal;
            // Guards the division so that with no questions the percentage shows 0.00% instead of
            // NaN. For example, 7 correct of 8 gives 87.50%.
            if (totalQuestions > 0) {
                rightOverTotal = (double) correctAnswers / totalQuestions * 100.0;
            } else {
                rightOverTotal = 0;
            }
            // Locale.ROOT keeps a period as the decimal separator whatever the device language.
            findPreference("pref_correctAnswersPercentage").setSummary(String.format(Locale.ROOT, "%.2f%%", rightOverTotal));
        }
    }

    QuizStatistics statistics;

    public void btnResetStatsClicked(View view) {
        // Looked up by id from the activity layout, and the cast assumes that fragment is a
        // StatsFragment.
        StatsFragment statsFragment = (StatsFragment) getSupportFragmentManager().findFragmentById(R.id.statsFragment);
        statistics.reset();
        // Persists the reset state before the fragment rereads the counters.
        statistics.save();
        statsFragment.refreshStats();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityStatisticsBinding binding = ActivityStatisticsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
