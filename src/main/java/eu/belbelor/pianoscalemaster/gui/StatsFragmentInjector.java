/*
 * Injection hook that PreferenceBaseFragment casts its component to when first attached.
 */
package eu.belbelor.pianoscalemaster.gui;

public interface StatsFragmentInjector {
  void inject(StatisticsActivity.StatsFragment fragment);
}
