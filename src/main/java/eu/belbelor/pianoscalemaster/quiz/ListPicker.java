/*
 * Returns the element reached after stepping the set's iterator index times.
 */
package eu.belbelor.pianoscalemaster.quiz;

import java.util.Iterator;
import java.util.Set;

/**
 * Picks an element of a set by its position in the set's iteration order.
 */
public class ListPicker
{
	public static <T> T pick(Set<T> items, int index)
	{
		final Iterator<T> iter = items.iterator();
		// A negative index skips the loop and returns the first element; an index at or past the
		// size makes next throw NoSuchElementException.
		for (int i = 0; i < index; i++)
			iter.next();
		return iter.next();
	}
}
