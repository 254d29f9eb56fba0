/*
 * Sets the statistics field of a StatsFragment directly, so that field must stay non-private
 * within this package.
 */
package eu.belbelor.pianoscalemaster.gui;

import eu.belbelor.pianoscalemaster.quiz.stats.QuizStatistics;

public final class StatsFragmentFieldInjector {
  public static void setStatistics(StatisticsActivity.StatsFragment injectee, QuizStatistics statistics) {
    injectee.statistics = statistics;
  }
}
