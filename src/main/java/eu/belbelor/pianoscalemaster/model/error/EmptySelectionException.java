/*
 * Checked exception that nextQuestion throws when no key or no mode is selected.
 */
package eu.belbelor.pianoscalemaster.model.error;

public class EmptySelectionException extends Exception
{
}
