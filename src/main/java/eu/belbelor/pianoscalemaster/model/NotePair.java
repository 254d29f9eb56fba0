package eu.belbelor.pianoscalemaster.model;

/**
 * Pairs two answer evaluations with whether the whole answer is correct. All three fields are
 * final, so they never change after construction.
 */
public class NotePair {
    private final AnswerEvaluation first;
    private final AnswerEvaluation second;
    private final boolean correct;

    public NotePair(AnswerEvaluation first, AnswerEvaluation second, boolean correct) {
        this.first = first;
        this.second = second;
        this.correct = correct;
    }

    public AnswerEvaluation getFirst() {
        return first;
    }

    public AnswerEvaluation getSecond() {
        return second;
    }

    public boolean isCorrect() {
        return correct;
    }
}
