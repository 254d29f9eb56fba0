/*
 * Holds one quiz question as an immutable value: QuestionFactory builds it and evaluate grades
 * answers against it. Every field is set once in the constructor and only read back.
 */
package eu.belbelor.pianoscalemaster.model;

/**
 * A scale to play: its type and key, the note the phrase starts on and the rotation that moved
 * that note to the front.
 */
public class Question {
    private final ScaleType scaleType;
    private final Tone root;
    private final Tone firstNote;
    /**
     * In the tests, a question that starts on its root uses 0, and C major started on E uses -2.
     */
    private final int rotation;

    public Question(ScaleType scaleType, Tone root, Tone firstNote, int rotation) {
        this.scaleType = scaleType;
        this.root = root;
        this.firstNote = firstNote;
        this.rotation = rotation;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public Tone getRoot() {
        return root;
    }

    public Tone getFirstNote() {
        return firstNote;
    }

    public int getRotation() {
        return rotation;
    }
}
