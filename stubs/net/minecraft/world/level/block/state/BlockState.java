// Stand-in for Minecraft's BlockState (not served here): plain behaviour for running Strata.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import java.util.stream.Collectors;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Un bloc avec une valeur pour chacune de ses propriétés. */
public final class BlockState {
	private final Block bloc;
	private final Map<IntegerProperty, Integer> valeurs;

	BlockState(Block bloc, Map<IntegerProperty, Integer> valeurs) {
		this.bloc = bloc;
		this.valeurs = valeurs;
	}

	public Block getBlock() {
		return bloc;
	}

	public boolean is(Block autre) {
		return bloc == autre;
	}

	public boolean isAir() {
		return bloc.properties().air;
	}

	public boolean liquid() {
		return bloc.properties().liquid;
	}

	public int getValue(IntegerProperty propriete) {
		// A property the state lacks unboxes null and throws NullPointerException, where Minecraft
		// throws IllegalArgumentException.
		return valeurs.get(propriete);
	}

	public BlockState setValue(IntegerProperty propriete, int valeur) {
		if (!valeurs.containsKey(propriete) || !propriete.accepte(valeur)) {
			throw new IllegalArgumentException("valeur " + valeur + " refusée pour " + propriete.name() + " de " + bloc);
		}
		Map<IntegerProperty, Integer> copie = new LinkedHashMap<>(valeurs);
		copie.put(propriete, valeur);
		return new BlockState(bloc, copie);
	}

	/** La clé de variante des blockstates : "index=3", "" sans propriété. */
	public String variant() {
		return valeurs.entrySet().stream().map(e -> e.getKey().name() + "=" + e.getValue()).collect(Collectors.joining(","));
	}

	@Override
	public boolean equals(Object o) {
		// Compares by value because setValue builds a new state on each call, whereas Minecraft
		// shares one instance per state.
		return o instanceof BlockState e && e.bloc == bloc && e.valeurs.equals(valeurs);
	}

	@Override
	public int hashCode() {
		return bloc.hashCode() * 31 + valeurs.hashCode();
	}

	@Override
	public String toString() {
		return bloc + "[" + variant() + "]";
	}
}
