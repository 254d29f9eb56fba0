/*
 * Holds the per-note grading results for one answer, plus a completeness flag supplied separately.
 * countCorrect derives the score from the note list.
 */
package eu.belbelor.pianoscalemaster.model;

import java.util.List;

public class AnswerEvaluation {

    private final List<NoteResult> notes;
    private final boolean complete;

    public AnswerEvaluation(List<NoteResult> notes, boolean complete) {
        this.notes = notes;
        this.complete = complete;
    }

    /**
     * Counts every entry whose status is CORRECT, duplicates included. For example, statuses
     * CORRECT, MISSING, CORRECT give 2.
     */
    public int countCorrect() {
        int cnt = 0;
        for (NoteResult n : notes) {
            if (n.status == NoteResult.NoteStatus.CORRECT) {
                cnt++;
            }
        }
        return cnt;
    }

    public List<NoteResult> getNotes() {
        return notes;
    }

    public boolean isComplete() {
        return complete;
    }
}
