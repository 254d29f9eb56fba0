package eu.belbelor.pianoscalemaster.model;

/**
 * Pairs two answer evaluations with a flag. All three fields are final, so they never change after
 * construction.
 */
public class NotePair {
    private final AnswerEvaluation first;
    private final AnswerEvaluation second;
    private final boolean flagged;

    public NotePair(AnswerEvaluation first, AnswerEvaluation second, boolean flagged) {
        this.first = first;
        this.second = second;
        this.flagged = flagged;
    }

    public AnswerEvaluation getFirst() {
        return first;
    }

    public AnswerEvaluation getSecond() {
        return second;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
