/*
 * Mirrors the quiz choices held in SharedPreferences: which scale types and root keys are enabled,
 * and whether a scale starts on a random note. The constructor loads the values once and then
 * registers itself as a listener, so each later preference change reloads all of them. getKeys and
 * getModes return the live sets, which QuestionFactory.nextQuestion reads; it throws when either
 * set is empty.
 */
package eu.belbelor.pianoscalemaster.settings;

import android.content.SharedPreferences;

import eu.belbelor.pianoscalemaster.model.ScaleType;
import eu.belbelor.pianoscalemaster.model.Tone;

import java.util.EnumSet;
import java.util.Set;

public class ScaleSettings implements SharedPreferences.OnSharedPreferenceChangeListener
{
	/**
	 * EnumSet iterates in the enum's declaration order, so the set's order does not depend on the
	 * order in which entries were added.
	 */
	private final Set<ScaleType> modes = EnumSet.noneOf(ScaleType.class);
	private final Set<Tone> keys = EnumSet.noneOf(Tone.class);
	private boolean randomStart;

	public ScaleSettings(SharedPreferences prefs)
	{
		load(prefs);
		// SharedPreferences holds listeners only by weak reference, so this object must stay
		// referenced elsewhere to keep receiving changes.
		prefs.registerOnSharedPreferenceChangeListener(this);
	}

	private void load(SharedPreferences prefs)
	{
		// Clearing first lets a switch that was turned off drop its entry. Every switch defaults
		// to true, so a missing preference enables its option, and only all-false switches leave a
		// set empty.
		modes.clear();
		if (prefs.getBoolean("pref_major", true))
			modes.add(ScaleType.MAJOR);
		if (prefs.getBoolean("pref_majorPentatonic", true))
			modes.add(ScaleType.MAJOR_PENTATONIC);
		if (prefs.getBoolean("pref_altered", true))
			modes.add(ScaleType.ALTERED);
		if (prefs.getBoolean("pref_bebopDominant", true))
			modes.add(ScaleType.BEBOP_DOMINANT);
		if (prefs.getBoolean("pref_harmonicMajor", true))
			modes.add(ScaleType.HARMONIC_MAJOR);

		if (prefs.getBoolean("pref_naturalMinor", true))
			modes.add(ScaleType.NATURAL_MINOR);
		if (prefs.getBoolean("pref_harmonicMinor", true))
			modes.add(ScaleType.HARMONIC_MINOR);
		if (prefs.getBoolean("pref_melodicMinor", true))
			modes.add(ScaleType.MELODIC_MINOR);
		if (prefs.getBoolean("pref_minorPentatonic", true))
			modes.add(ScaleType.MINOR_PENTATONIC);
		if (prefs.getBoolean("pref_bluesScale", true))
			modes.add(ScaleType.BLUES);

		if (prefs.getBoolean("pref_wholeTone", true))
			modes.add(ScaleType.WHOLE_TONE);
		if (prefs.getBoolean("pref_halfWholeDiminished", true))
			modes.add(ScaleType.HW_DIMINISHED);
		if (prefs.getBoolean("pref_wholeHalfDiminished", true))
			modes.add(ScaleType.WH_DIMINISHED);
		if (prefs.getBoolean("pref_chromatic", true))
			modes.add(ScaleType.CHROMATIC);

		if (prefs.getBoolean("pref_ionian_mode", true))
			modes.add(ScaleType.IONIAN);
		if (prefs.getBoolean("pref_dorian_mode", true))
			modes.add(ScaleType.DORIAN);
		if (prefs.getBoolean("pref_phrygian_mode", true))
			modes.add(ScaleType.PHRYGIAN);
		if (prefs.getBoolean("pref_lydian_mode", true))
			modes.add(ScaleType.LYDIAN);
		if (prefs.getBoolean("pref_mixolydian_mode", true))
			modes.add(ScaleType.MIXOLYDIAN);
		if (prefs.getBoolean("pref_aeolian_mode", true))
			modes.add(ScaleType.AEOLIAN);
		if (prefs.getBoolean("pref_locrian_mode", true))
			modes.add(ScaleType.LOCRIAN);

		keys.clear();
		if (prefs.getBoolean("pref_key_c", true))
			keys.add(Tone.C);
		if (prefs.getBoolean("pref_key_csharp", true))
			keys.add(Tone.C_SHARP);
		if (prefs.getBoolean("pref_key_d", true))
			keys.add(Tone.D);
		if (prefs.getBoolean("pref_key_dsharp", true))
			keys.add(Tone.D_SHARP);
		if (prefs.getBoolean("pref_key_e", true))
			keys.add(Tone.E);
		if (prefs.getBoolean("pref_key_f", true))
			keys.add(Tone.F);
		if (prefs.getBoolean("pref_key_fsharp", true))
			keys.add(Tone.F_SHARP);
		if (prefs.getBoolean("pref_key_g", true))
			keys.add(Tone.G);
		if (prefs.getBoolean("pref_key_gsharp", true))
			keys.add(Tone.G_SHARP);
		if (prefs.getBoolean("pref_key_a", true))
			keys.add(Tone.A);
		if (prefs.getBoolean("pref_key_asharp", true))
			keys.add(Tone.A_SHARP);
		if (prefs.getBoolean("pref_key_b", true))
			keys.add(Tone.B);

		// Defaults to true like the other switches; when false, nextQuestion uses rotation 0 and
		// the scale starts on its root.
		randomStart = prefs.getBoolean("pref_randomStart", true);
	}

	/**
	 * Returns the field itself, not a copy, and load refills it in place, so holders see each
	 * reload.
	 */
	public Set<Tone> getKeys()
	{
		return keys;
	}

	public Set<ScaleType> getModes()
	{
		return modes;
	}

	public boolean isRandomStart()
	{
		return randomStart;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
	                                      String key)
	{
		// Reloads every value whatever key changed, including keys this class does not read.
		load(sharedPreferences);
	}
}
