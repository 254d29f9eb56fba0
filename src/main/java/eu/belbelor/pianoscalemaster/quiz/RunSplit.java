/*
 * Holds a scale split by splitPhrase into its first run of notes and the notes that follow.
 */
package eu.belbelor.pianoscalemaster.quiz;

import eu.belbelor.pianoscalemaster.model.Tone;

import java.util.List;

public class RunSplit
{
	private final List<Tone> first;
	private final List<Tone> rest;
	private final boolean restEmpty;

	public RunSplit(List<Tone> first, List<Tone> rest, boolean restEmpty)
	{
		this.first = first;
		this.rest = rest;
		// The caller passes restEmpty rather than it being derived here; splitPhrase sets it true
		// when there is no second run.
		this.restEmpty = restEmpty;
	}

	public List<Tone> getFirst()
	{
		return first;
	}

	public List<Tone> getRest()
	{
		return rest;
	}

	public boolean isRestEmpty()
	{
		return restEmpty;
	}
}
