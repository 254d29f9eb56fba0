/*
 * Defines each scale as a display-name string resource plus an interval pattern, read through
 * getNameResId and getIntervals.
 */
package eu.belbelor.pianoscalemaster.model;

import eu.belbelor.pianoscalemaster.R;

public enum ScaleType {
    // "standard" scales
    MAJOR(R.string.major_scale, 2, 2, 1, 2, 2, 2),
    MAJOR_PENTATONIC(R.string.major_pentatonic_scale, 2, 2, 3, 2),
    ALTERED(R.string.altered_scale, 1, 2, 1, 2, 2, 2),
    BEBOP_DOMINANT(R.string.bebop_dominant_scale, 2, 2, 1, 2, 2, 1, 1),
    HARMONIC_MAJOR(R.string.harmonic_major_scale, 2, 2, 1, 2, 1, 3),

    NATURAL_MINOR(R.string.natural_minor_scale, 2, 1, 2, 2, 1, 2),
    HARMONIC_MINOR(R.string.harmonic_minor_scale, 2, 1, 2, 2, 1, 3),
    MELODIC_MINOR(R.string.melodic_minor_scale, 2, 1, 2, 2, 2, 2),
    MINOR_PENTATONIC(R.string.minor_pentatonic_scale, 3, 2, 2, 3),
    BLUES(R.string.blues_scale, 3, 2, 1, 1, 3),

    WHOLE_TONE(R.string.whole_tone_scale, 2, 2, 2, 2, 2),
    HW_DIMINISHED(R.string.half_whole_diminished_scale, 1, 2, 1, 2, 1, 2, 1),
    WH_DIMINISHED(R.string.whole_half_diminished_scale, 2, 1, 2, 1, 2, 1, 2),
    CHROMATIC(R.string.chromatic_scale, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1),

    // modes of the major scale starting from their respective degree
    IONIAN(R.string.ionian_mode, 2, 2, 1, 2, 2, 2),
    DORIAN(R.string.dorian_mode, 2, 1, 2, 2, 2, 1),
    PHRYGIAN(R.string.phrygian_mode, 1, 2, 2, 2, 1, 2),
    LYDIAN(R.string.lydian_mode, 2, 2, 2, 1, 2, 2),
    MIXOLYDIAN(R.string.mixolydian_mode, 2, 2, 1, 2, 2, 1),
    AEOLIAN(R.string.aeolian_mode, 2, 1, 2, 2, 1, 2),
    LOCRIAN(R.string.locrian_mode, 1, 2, 2, 1, 2, 2),
    ;

    private final int nameResId;
    final private int[] intervals;

    /**
     * Intervals are semitone steps between successive degrees, leaving out the step that closes
     * the octave, and every pattern here sums to 9 to 11. For example, MAJOR is 2+2+1+2+2+2 = 11;
     * taken from C it gives C D E F G A B and leaves 1 semitone to the next C. A pattern of n
     * steps therefore yields n+1 notes.
     */
    ScaleType(int nameResId, int... intervals) {
        this.nameResId = nameResId;
        this.intervals = intervals;
    }

    /**
     * Returns the stored array itself, so writing to it changes the constant for every later
     * caller.
     */
    public int[] getIntervals() {
        return intervals;
    }

    public int getNameResId() {
        return nameResId;
    }
}
