/*
 * Lists the twelve pitch classes in ascending semitone order from C, sharps only, each with the
 * string resource for its name.
 */
package eu.belbelor.pianoscalemaster.model;

import eu.belbelor.pianoscalemaster.R;

public enum Tone {
    /**
     * ordinal() equals the number of semitones above C; for example, E is 4 and B is 11.
     */
    C(R.string.c_tone),
    C_SHARP(R.string.csharp_tone),
    D(R.string.d_tone),
    D_SHARP(R.string.dsharp_tone),
    E(R.string.e_tone),
    F(R.string.f_tone),
    F_SHARP(R.string.fsharp_tone),
    G(R.string.g_tone),
    G_SHARP(R.string.gsharp_tone),
    A(R.string.a_tone),
    A_SHARP(R.string.asharp_tone),
    B(R.string.b_tone),
    ;

    private final int nameResId;

    Tone(int nameResId) {
        this.nameResId = nameResId;
    }

    public int getNameResId() {
        return nameResId;
    }
}
