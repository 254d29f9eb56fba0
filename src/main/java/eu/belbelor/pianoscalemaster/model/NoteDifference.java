/*
 * Carries two lists of tones, one for each octave, and reports emptiness across both.
 */
package eu.belbelor.pianoscalemaster.model;

import java.util.List;

public class NoteDifference {
    private final List<Tone> firstOctave;
    private final List<Tone> secondOctave;

    public NoteDifference(List<Tone> firstOctave, List<Tone> secondOctave) {
        this.firstOctave = firstOctave;
        this.secondOctave = secondOctave;
    }

    public List<Tone> getFirstOctave() {
        return firstOctave;
    }

    public List<Tone> getSecondOctave() {
        return secondOctave;
    }

    /**
     * True when neither octave holds a note.
     */
    public boolean isEmpty() {
        // A null list throws NullPointerException here. When the first list is empty, the second
        // is still checked.
        return firstOctave.isEmpty() && secondOctave.isEmpty();
    }
}
