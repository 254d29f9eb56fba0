/*
 * Maps tap positions on a two-octave keyboard image to tones. Each constant holds its key's pixel
 * rectangle, whether it is a black key, and its tone. The 24 constants are declared left to right,
 * so ordinals 0 to 11 form the first octave and 12 to 23 the second.
 */
package eu.belbelor.pianoscalemaster.gui;

import android.graphics.Rect;

import eu.belbelor.pianoscalemaster.model.Tone;

public enum PianoKey {
    // keys in left octave ordered from left to right
    C1(0, 626, 160, 971, false, Tone.C),
    CSHARP1(42, 0, 244, 626, true, Tone.C_SHARP),
    D1(160, 626, 322, 971, false, Tone.D),
    DSHARP1(244, 0, 438, 626, true, Tone.D_SHARP),
    E1(322, 626, 480, 971, false, Tone.E),
    F1(480, 626, 638, 971, false, Tone.F),
    FSHARP1(526, 0, 704, 626, true, Tone.F_SHARP),
    G1(638, 626, 796, 971, false, Tone.G),
    GSHARP1(704, 0, 890, 626, true, Tone.G_SHARP),
    A1(796, 626, 956, 971, false, Tone.A),
    ASHARP1(890, 0, 1072, 626, true, Tone.A_SHARP),
    B1(956, 626, 1118, 971, false, Tone.B),

    // keys in right octave ordered from left to right
    C2(1118, 626, 1276, 971, false, Tone.C),
    CSHARP2(1156, 0, 1354, 626, true, Tone.C_SHARP),
    D2(1276, 626, 1438, 971, false, Tone.D),
    DSHARP2(1354, 0, 1548, 626, true, Tone.D_SHARP),
    E2(1438, 626, 1596, 971, false, Tone.E),
    F2(1596, 626, 1755, 971, false, Tone.F),
    FSHARP2(1634, 0, 1822, 626, true, Tone.F_SHARP),
    G2(1755, 626, 1916, 971, false, Tone.G),
    GSHARP2(1822, 0, 2004, 626, true, Tone.G_SHARP),
    A2(1916, 626, 2075, 971, false, Tone.A),
    ASHARP2(2004, 0, 2192, 626, true, Tone.A_SHARP),
    B2(2075, 626, 2235, 971, false, Tone.B);

    /**
     * Cached once because values() returns a new array on every call.
     */
    private static final PianoKey[] ALL = values();
    private final Rect bounds;
    private final boolean isSharp;
    private final Tone tone;

    PianoKey(int keyPressStartX, int keyPressStartY, int keyPressEndX, int keyPressEndY, boolean isSharp, Tone tone) {
        // Rect.contains excludes the right and bottom edges, so a point on the shared border x =
        // 160 between C1 and D1 belongs only to D1.
        this.bounds = new Rect(keyPressStartX, keyPressStartY, keyPressEndX, keyPressEndY);
        this.isSharp = isSharp;
        this.tone = tone;
    }

    public static PianoKey findKey(Tone tone, int octave) {
        for (PianoKey key : ALL) {
            // The first key with the tone whose ordinal is at least (octave - 1) * 12 wins. For
            // example, Tone.E with octave 2 needs ordinal 12 or more, so it skips E1 (ordinal 4)
            // and returns E2 (ordinal 16).
            if (key.tone == tone && key.ordinal() >= (octave - 1) * 12) {
                return key;
            }
        }
        return null;
    }

    public boolean contains(int x, int y) {
        return bounds.contains(x, y);
    }

    public float centerX() {
        return bounds.exactCenterX();
    }

    public float centerY() {
        // the center of a sharp key is moved 50 pixels down
        return bounds.exactCenterY() + (isSharp ? 50 : 0);
    }

    public Tone getTone() {
        return tone;
    }
}
