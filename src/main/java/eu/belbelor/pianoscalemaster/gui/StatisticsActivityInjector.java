/*
 * Injection hook that StatisticsBaseActivity casts its component to before onCreate.
 */
package eu.belbelor.pianoscalemaster.gui;

public interface StatisticsActivityInjector {
  void inject(StatisticsActivity activity);
}
