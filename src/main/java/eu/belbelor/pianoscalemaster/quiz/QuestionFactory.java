package eu.belbelor.pianoscalemaster.quiz;

import eu.belbelor.pianoscalemaster.model.AnswerEvaluation;
import eu.belbelor.pianoscalemaster.model.NoteDifference;
import eu.belbelor.pianoscalemaster.model.NotePair;
import eu.belbelor.pianoscalemaster.model.NoteResult;
import eu.belbelor.pianoscalemaster.model.Question;
import eu.belbelor.pianoscalemaster.model.ScaleType;
import eu.belbelor.pianoscalemaster.model.Tone;
import eu.belbelor.pianoscalemaster.model.error.EmptySelectionException;
import eu.belbelor.pianoscalemaster.settings.ScaleSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;

public class QuestionFactory
{
	/**
	 * A tone's index here equals its ordinal. buildScale relies on this to step by semitones.
	 */
	private static final Tone allPitches[] = Tone.values();
	private static final Random modeRandom = new Random();
	private static final Random keyRandom = new Random();
	private static final Random rotationRandom = new Random();

	private final ScaleSettings settings;

	public QuestionFactory(ScaleSettings settings)
	{
		this.settings = settings;
	}

	/**
	 * Drops MISSING entries and downgrades everything left to INCORRECT.
	 */
	private void markIncorrect(List<NoteResult> result)
	{
		final ListIterator<NoteResult> iter = result.listIterator();

		while (iter.hasNext())
		{
			final NoteResult res = iter.next();
			if (res.status == NoteResult.NoteStatus.MISSING)
				iter.remove();
			else
				res.status = NoteResult.NoteStatus.INCORRECT;
		}
	}

	/**
	 * Compares answer to correct phrase
	 *
	 * @param answer answer pitches
	 * @return AnswerEvaluation of comparison
	 */
	private AnswerEvaluation compare(List<Tone> answer, List<Tone> correct)
	{
		// Walks answer and correct in step by ordinal, so both are expected in ascending order.
		// Missing notes are listed before the graded answer notes.
		List<Tone> missing = missingPitches(answer, correct);
		List<NoteResult> result = new ArrayList<NoteResult>(missing.size() +
				answer.size());

		boolean complete = true;

		if (!missing.isEmpty())
		{
			for (Tone note : missing)
				result.add(new NoteResult(note, NoteResult.NoteStatus.MISSING));
			complete = false;
		}

		int cIdx = 0; // index for the "correct" list

		for (ListIterator<Tone> iter = answer.listIterator(); iter.hasNext(); )
		{
			Tone note = iter.next();
			// correct must be non-empty. The first run always holds at least one note, and the
			// rest is only passed in when it is non-empty.
			int delta = note.ordinal() - correct.get(cIdx).ordinal();

			if (delta < 0)
			{
				result.add(new NoteResult(note, NoteResult.NoteStatus.INCORRECT));
				complete = false;
			}
			// An answer note above the expected one is re-read against the next expected note.
			// Example: correct [C,E], answer [E] gives C vs E, then E vs E, which is CORRECT.
			if (delta > 0)
			{
				if (cIdx < correct.size() - 1)
				{
					iter.previous();
					cIdx++;
				}
				else
					result.add(new NoteResult(note, NoteResult.NoteStatus.INCORRECT));
				complete = false;
			}

			if (delta == 0)
			{
				result.add(new NoteResult(note, NoteResult.NoteStatus.CORRECT));

				// cIdx stays on the last note, so any later answer note is checked against it.
				if (cIdx < correct.size() - 1)
					cIdx++;
			}
		}

		return new AnswerEvaluation(result, complete);
	}

	/**
	 * removeAll drops every occurrence of each answered tone.
	 */
	private List<Tone> missingPitches(List<Tone> current, List<Tone> correct)
	{
		final List<Tone> result = new LinkedList<Tone>(correct);
		result.removeAll(current);
		return result;
	}

	private RunSplit splitPhrase(Question question)
	{
		final List<Tone> notes = buildScale(question.getScaleType(), question
				.getRoot());
		// Applies the same rotation nextQuestion used, so the phrase starts on the asked note.
		Collections.rotate(notes, question.getRotation());

		// If there aren't 2 separate runs, it's length 0 (which is still fine)
		List<Tone> first = new LinkedList<Tone>();
		List<Tone> last = new LinkedList<Tone>();
		List<Tone> target = first;
		int lastPos = notes.get(0).ordinal();

		first.add(notes.get(0));

		for (int i = 1; i < notes.size(); i++)
		{
			// Uses <= so a repeated pitch also starts the second run. Once switched, target never
			// returns to first. Example: G,A,B,C,D gives first [G,A,B] and rest [C,D].
			if (notes.get(i).ordinal() <= lastPos)
				target = last;

			target.add(notes.get(i));
		}

		return new RunSplit(first, last, last.isEmpty());
	}

	/**
	 * Builds a scale of the given type, following its semitone intervals
	 *
	 * @param type scale type whose intervals connect adjacent notes
	 * @param root tonic note of the key in which the new scale is built
	 * @return list of tones that describe the scale starting at {@code root}
	 */
	private List<Tone> buildScale(ScaleType type, Tone root)
	{
		final int[] intervals = type.getIntervals();
		final List<Tone> result = new LinkedList<Tone>();
		int currentPos = root.ordinal();

		result.add(root);
		for (int interval : intervals)
		{
			currentPos += interval;
			// currentPos is not reduced, only indexed modulo. With 12 tones, position 13 maps to
			// index 1.
			result.add(allPitches[currentPos % allPitches.length]);
		}

		return result;
	}

	public NotePair evaluate(Question question, NoteDifference diff)
	{
		RunSplit split = splitPhrase(question);

		AnswerEvaluation answer1;
		AnswerEvaluation answer2;
		boolean correct = false;

		if (!split.isRestEmpty())
		{
			answer1 = compare(diff.getFirstOctave(), split
					.getFirst());
			answer2 = compare(diff.getSecondOctave(), split.getRest());

			correct = answer1.isComplete() && answer2.isComplete();
		}
		else // only 1 run (2 are the same)
		{
			// candidate correct answer means that either octave MUST be empty
			boolean firstOctaveEmpty = diff.getFirstOctave().isEmpty();
			boolean secondOctaveEmpty = diff.getSecondOctave().isEmpty();

			// With a single run, both lists are graded against it, since either may hold the whole
			// answer.
			answer1 = compare(diff.getFirstOctave(), split.getFirst());
			answer2 = compare(diff.getSecondOctave(), split.getFirst());

			// On failure, the evaluation with the lower countCorrect() goes through markIncorrect.
			// A tie downgrades answer2.
			if ((answer1.isComplete() && secondOctaveEmpty) || (answer2
					.isComplete() && firstOctaveEmpty))
			{
				// The cleared evaluation belongs to the empty list and holds only MISSING entries.
				correct = true;

				// remove the answer that was incorrect and there's only 1 run
				(firstOctaveEmpty ? answer1.getNotes() : answer2
						.getNotes()).clear();
			}
			else
			{
				// incorrect and 1 run, therefore pick the most correct notes
				if (answer1.countCorrect() < answer2.countCorrect())
					markIncorrect(answer1.getNotes());
				else
					markIncorrect(answer2.getNotes());

				// one of the two will contain correct notes, so mark all incorrect
			}
		}

		return new NotePair(answer1, answer2, correct);
	}

	public Question nextQuestion() throws
			EmptySelectionException
	{
		// Also guards nextInt, which throws on a bound of zero.
		if (settings.getKeys().isEmpty() || settings.getModes().isEmpty())
			throw new EmptySelectionException();

		final ScaleType scaleType = ListPicker.pick(settings.getModes(),
				modeRandom.nextInt(settings.getModes().size()));
		final Tone root = ListPicker.pick(settings.getKeys(),
				keyRandom.nextInt(settings.getKeys().size()));

		final List<Tone> notes = buildScale(scaleType, root);

		// rotate when settings demand it
		final int rotation = settings.isRandomStart() ? -1 * rotationRandom
				.nextInt(notes.size()) : 0;
		// A negative rotation of k moves note k to the front. The Question stores it so
		// splitPhrase can rebuild the same order.
		if (settings.isRandomStart())
			Collections.rotate(notes, rotation);

		return new Question(scaleType, root, notes.get(0), rotation);
	}
}
