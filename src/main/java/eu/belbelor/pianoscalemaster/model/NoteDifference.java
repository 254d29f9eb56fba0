package eu.belbelor.pianoscalemaster.model;

import java.util.List;

public class NoteDifference {
    private final List<Tone> missingNotes;
    private final List<Tone> extraNotes;

    public NoteDifference(List<Tone> missingNotes, List<Tone> extraNotes) {
        this.missingNotes = missingNotes;
        this.extraNotes = extraNotes;
    }

    public List<Tone> getMissingNotes() {
        return missingNotes;
    }

    public List<Tone> getExtraNotes() {
        return extraNotes;
    }

    /**
     * A match needs both lists empty; one extra note fails it just as one missing note does.
     */
    public boolean isMatch() {
        return missingNotes.isEmpty() && extraNotes.isEmpty();
    }
}
