// Stand-in for Minecraft's RandomSource (not served here): plain behaviour for running Strata.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource {
	private final Random alea;

	private RandomSource(long graine) {
		alea = new Random(graine);
	}

	public static RandomSource create(long graine) {
		return new RandomSource(graine);
	}

	public float nextFloat() {
		return alea.nextFloat();
	}

	public double nextDouble() {
		return alea.nextDouble();
	}

	public int nextInt(int borne) {
		return alea.nextInt(borne);
	}

	public long nextLong() {
		return alea.nextLong();
	}
}
