/*
 * Runs the quiz loop on one screen. nextQuestion draws a question from the injected factory and
 * marks its first note, and key taps select keys. The submit button either grades the selection or
 * moves on. Which of the two it does depends on the question field and the showingAnswers flag.
 * Each graded answer is recorded and saved to the statistics at once.
 */
package eu.belbelor.pianoscalemaster.gui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import eu.belbelor.pianoscalemaster.R;
import eu.belbelor.pianoscalemaster.binding.ActivityPianoBinding;
import eu.belbelor.pianoscalemaster.model.NotePair;
import eu.belbelor.pianoscalemaster.model.Question;
import eu.belbelor.pianoscalemaster.model.error.EmptySelectionException;
import eu.belbelor.pianoscalemaster.quiz.QuestionFactory;
import eu.belbelor.pianoscalemaster.quiz.stats.QuizStatistics;

/**
 * The quiz: asks for a scale, takes the keys tapped on the keyboard and shows what was right. A
 * submit while the answers show moves on to the next question.
 */
public class PianoActivity extends PianoBaseActivity {

    /**
     * These fields are package-private and are set through PianoActivityFieldInjector; they must
     * be in place by the time onCreate calls nextQuestion.
     */
    QuestionFactory questionFactory;
    SharedPreferences preferences;
    QuizStatistics statistics;

    private ActivityPianoBinding binding;
    // null while no key or no scale type is selected
    private Question question;
    /**
     * While this is true, the next submit advances instead of grading again.
     */
    private boolean showingAnswers;

    public void btnSubmitClicked(View view) {
        // With no question there is nothing to grade, so the submit retries nextQuestion; this is
        // how the screen recovers once a key and a scale are ticked again.
        if (question == null || showingAnswers) {
            nextQuestion();
            return;
        }
        NotePair answers = questionFactory.evaluate(question, binding.pianoView.getSelectedTones());
        binding.pianoView.showAnswers(answers);
        // The graded keyboard is frozen so that taps cannot change the shown result before the
        // player moves on.
        binding.pianoView.setIgnoreTaps(true);
        showingAnswers = true;
        // The answer is recorded and saved on every graded submit, not when the screen closes.
        statistics.recordAnswer(answers.isCorrect());
        statistics.save();
    }

    private void nextQuestion() {
        showingAnswers = false;
        // Taps were blocked while the answers showed, so they are turned back on before the new
        // question.
        binding.pianoView.setIgnoreTaps(false);
        try {
            question = questionFactory.nextQuestion();
        } catch (EmptySelectionException e) {
            // Clearing the question sends the next submit back into nextQuestion instead of into
            // evaluate with a null question.
            question = null;
            binding.pianoView.clearKeyStates();
            binding.tviewQuestion.setText(R.string.empty_selection);
            return;
        }
        binding.tviewQuestion.setText(getString(R.string.question,
                getString(question.getScaleType().getNameResId()),
                getString(question.getRoot().getNameResId())));
        // Only the first note is marked; the rest of the scale is left for the player to find.
        binding.pianoView.showSuggestion(question.getFirstNote());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPianoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only the press of a touch counts as a tap; returning true consumes the rest of the
        // gesture, such as moves and the lift.
        binding.pianoView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                binding.pianoView.handleTap(event);
            }
            return true;
        });
        // The first question is asked only after the binding exists, because nextQuestion writes
        // to its views.
        nextQuestion();
    }
}
