/*
 * Assigns a quiz question factory, shared preferences and quiz statistics onto an existing
 * PianoActivity, one static setter per dependency, so an injector can fill them in after the
 * activity is constructed.
 */
package eu.belbelor.pianoscalemaster.gui;

import android.content.SharedPreferences;

import eu.belbelor.pianoscalemaster.quiz.QuestionFactory;
import eu.belbelor.pianoscalemaster.quiz.stats.QuizStatistics;

/**
 * Writes package-private fields directly, so PianoActivity's fields must stay non-private and in
 * this package.
 */
public final class PianoActivityFieldInjector {
  /**
   * Overwrites any earlier value without checks, and a null argument leaves the field null.
   */
  public static void setQuestionFactory(PianoActivity injectee, QuestionFactory questionFactory) {
    injectee.questionFactory = questionFactory;
  }

  public static void setPreferences(PianoActivity injectee, SharedPreferences preferences) {
    injectee.preferences = preferences;
  }

  public static void setStatistics(PianoActivity injectee, QuizStatistics statistics) {
    injectee.statistics = statistics;
  }
}
