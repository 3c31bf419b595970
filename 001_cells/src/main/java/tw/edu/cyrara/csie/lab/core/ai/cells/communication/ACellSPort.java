/*
 * Empty abstract base with no members, giving port types a common supertype.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.communication;

public abstract class ACellSPort
	{
	}
