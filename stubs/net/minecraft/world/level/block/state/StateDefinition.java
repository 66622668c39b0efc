// Stand-in for Minecraft's StateDefinition (not served here): plain behaviour for running Strata.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.LinkedHashMap;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public final class StateDefinition<O, S> {
	private final Block bloc;
	private final List<IntegerProperty> proprietes;

	private StateDefinition(Block bloc, List<IntegerProperty> proprietes) {
		this.bloc = bloc;
		this.proprietes = List.copyOf(proprietes);
	}

	/** L'état où chaque propriété a sa plus petite valeur. */
	@SuppressWarnings("unchecked")
	public S any() {
		Map<IntegerProperty, Integer> valeurs = new LinkedHashMap<>();
		proprietes.forEach(p -> valeurs.put(p, p.min()));
		return (S) new BlockState(bloc, valeurs);
	}

	public static class Builder<O, S> {
		private final Block bloc;
		private final List<IntegerProperty> proprietes = new ArrayList<>();

		public Builder(Block bloc) {
			this.bloc = bloc;
		}

		public Builder<O, S> add(IntegerProperty... ajout) {
			// Duplicates are accepted and later merge into one key, where Minecraft's builder
			// rejects a property added twice.
			proprietes.addAll(List.of(ajout));
			return this;
		}

		public StateDefinition<O, S> create() {
			return new StateDefinition<>(bloc, proprietes);
		}
	}
}
