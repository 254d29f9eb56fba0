/*
 * Tests how questions are drawn and how answers are graded. nextQuestion is checked against the
 * ticked settings over many draws. evaluate is given a question and the notes played in a lower
 * and an upper octave, passed as a NoteDifference. It returns a NotePair that holds one evaluation
 * for each octave.
 */
package eu.belbelor.pianoscalemaster.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import eu.belbelor.pianoscalemaster.gui.PianoActivityTest;
import eu.belbelor.pianoscalemaster.model.AnswerEvaluation;
import eu.belbelor.pianoscalemaster.model.NoteDifference;
import eu.belbelor.pianoscalemaster.model.NotePair;
import eu.belbelor.pianoscalemaster.model.NoteResult;
import eu.belbelor.pianoscalemaster.model.Question;
import eu.belbelor.pianoscalemaster.model.ScaleType;
import eu.belbelor.pianoscalemaster.model.Tone;
import eu.belbelor.pianoscalemaster.model.error.EmptySelectionException;
import eu.belbelor.pianoscalemaster.settings.ScaleSettings;

import static eu.belbelor.pianoscalemaster.model.Tone.*;

@RunWith(RobolectricTestRunner.class)
public class QuestionFactoryTest
{
	private final Context context = RuntimeEnvironment.getApplication();

	private QuestionFactory factory(String... ticked)
	{
		PianoActivityTest.tick(context, ticked);
		return new QuestionFactory(new ScaleSettings(PreferenceManager.getDefaultSharedPreferences(context)));
	}

	private static NotePair answer(Question question, List<Tone> left, List<Tone> right)
	{
		// Grading needs no settings here, so the factory is built with null, and only the question
		// and the two lists matter.
		return new QuestionFactory(null).evaluate(question, new NoteDifference(left, right));
	}

	private static NoteResult.NoteStatus status(AnswerEvaluation evaluation, Tone tone)
	{
		// Returns the status of the first result for that tone, or null when that octave has no
		// result for it.
		for (NoteResult result : evaluation.getNotes())
			if (result.tone == tone)
				return result.status;
		return null;
	}

	@Test
	public void nextQuestionPicksOnlyTickedKeysAndScales() throws Exception
	{
		QuestionFactory factory = factory("pref_key_d", "pref_key_g", "pref_dorian_mode");
		Set<Tone> roots = EnumSet.noneOf(Tone.class);
		// Fifty draws make it very likely that both ticked keys appear; with random start
		// unticked, the first note is always the root.
		for (int i = 0; i < 50; i++)
		{
			Question question = factory.nextQuestion();
			assertEquals(ScaleType.DORIAN, question.getScaleType());
			assertEquals(question.getRoot(), question.getFirstNote());
			roots.add(question.getRoot());
		}
		assertEquals(EnumSet.of(D, G), roots);

		// A key with no scale ticked leaves nothing to draw.
		assertThrows(EmptySelectionException.class, () -> factory("pref_key_d").nextQuestion());
	}

	@Test
	public void rotatedScaleIsSplitIntoTwoOctaves()
	{
		// C major started on E: E F G A B, then C D in the octave above
		Question question = new Question(ScaleType.MAJOR, C, E, -2);

		// With rotation -2, C major splits in two: the five notes from E upward go in the lower
		// list, and C and D in the upper one.
		assertTrue(answer(question, Arrays.asList(E, F, G, A, B), Arrays.asList(C, D)).isCorrect());

		NotePair wrong = answer(question, Arrays.asList(E, F, G, A, B), Arrays.asList(C, D_SHARP));
		assertFalse(wrong.isCorrect());
		// The wrong note is marked INCORRECT, and the note it replaced is marked MISSING, both in
		// the upper octave.
		assertEquals(NoteResult.NoteStatus.MISSING, status(wrong.getSecond(), D));
		assertEquals(NoteResult.NoteStatus.INCORRECT, status(wrong.getSecond(), D_SHARP));
	}

	@Test
	public void singleRunMayBePlayedInEitherOctave()
	{
		Question question = new Question(ScaleType.MAJOR_PENTATONIC, C, C, 0);
		List<Tone> scale = Arrays.asList(C, D, E, G, A);

		// The whole pentatonic scale in the upper list, with nothing in the lower one, still
		// counts as right.
		NotePair right = answer(question, Arrays.asList(), scale);
		assertTrue(right.isCorrect());
		assertTrue(right.getFirst().getNotes().isEmpty());
		assertEquals(5, right.getSecond().countCorrect());

		// the octave with fewer right notes is dropped to INCORRECT and loses its MISSING marks
		NotePair wrong = answer(question, Arrays.asList(C, D, F), Arrays.asList(A));
		assertFalse(wrong.isCorrect());
		assertEquals(2, wrong.getFirst().countCorrect());
		assertEquals(NoteResult.NoteStatus.INCORRECT, status(wrong.getSecond(), A));
		assertEquals(1, wrong.getSecond().getNotes().size());
	}
}
