/*
 * Pairs a tone with a grading status that can be changed.
 */
package eu.belbelor.pianoscalemaster.model;

public class NoteResult {

    public enum NoteStatus {
        UNDECIDED, CORRECT, INCORRECT, MISSING
    }

    public final Tone tone;
    public NoteStatus status = NoteStatus.UNDECIDED;

    /**
     * The constructor overwrites the UNDECIDED default with whatever status is passed, including
     * null.
     */
    public NoteResult(Tone tone, NoteStatus status) {
        this.tone = tone;
        this.status = status;
    }
}
