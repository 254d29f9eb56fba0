/*
 * Keeps the counts of questions answered and answered correctly, read from SharedPreferences when
 * constructed. recordAnswer and reset change only these in-memory fields, and save writes both
 * counts back.
 */
package eu.belbelor.pianoscalemaster.quiz.stats;

import android.content.SharedPreferences;

public class QuizStatistics
{
	private final SharedPreferences prefs;
	private int correctAnswers;
	private int totalQuestions;

	public QuizStatistics(SharedPreferences prefs)
	{
		this.prefs = prefs;
		totalQuestions = prefs.getInt("pref_totalQuestions", 0);
		correctAnswers = prefs.getInt("pref_correctAnswers", 0);
	}

	public int getCorrectAnswers()
	{
		return correctAnswers;
	}

	public int getTotalQuestions()
	{
		return totalQuestions;
	}

	public void reset()
	{
		totalQuestions = 0;
		correctAnswers = 0;
	}

	public void save()
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("pref_totalQuestions", totalQuestions);
		editor.putInt("pref_correctAnswers", correctAnswers);
		// apply writes to storage in the background, so the fields can be newer than what is
		// stored.
		editor.apply();
	}

	public void recordAnswer(boolean correct)
	{
		++totalQuestions;
		if (correct)
			++correctAnswers;
	}
}
