/*
 * Sets the statistics field of a StatisticsActivity from outside, relying on the field staying
 * package-private.
 */
package eu.belbelor.pianoscalemaster.gui;

import eu.belbelor.pianoscalemaster.quiz.stats.QuizStatistics;

public final class StatisticsActivityFieldInjector {
  public static void setStatistics(StatisticsActivity injectee, QuizStatistics statistics) {
    injectee.statistics = statistics;
  }
}
