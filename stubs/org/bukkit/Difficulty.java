// Server stand-in.
package org.bukkit;

public enum Difficulty {
	PEACEFUL, EASY, NORMAL, HARD;

	public int getValue() { return ordinal(); }
}
