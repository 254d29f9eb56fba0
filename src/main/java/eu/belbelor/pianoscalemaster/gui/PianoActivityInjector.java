/*
 * Injection hook that PianoBaseActivity casts its component to before onCreate.
 */
package eu.belbelor.pianoscalemaster.gui;

public interface PianoActivityInjector {
  void inject(PianoActivity activity);
}
