// Stand-in for Minecraft's Direction (not served here): plain behaviour for running Strata.
package net.minecraft.core;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST;

	public enum Axis {
		X, Y, Z
	}
}
