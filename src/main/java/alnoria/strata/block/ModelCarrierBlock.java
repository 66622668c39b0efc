package alnoria.strata.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Bloc porteur de modèles d'époque : chaque valeur de INDEX correspond au modèle
 * d'un bloc vanilla redirigé vers cet état. Capacité 64.
 */
public class ModelCarrierBlock extends Block {
	/** Nombre maximal de modèles portés. */
	public static final int CAPACITE = 64;
	/**
	 * Valid indices run from 0 to 63. A carrier can hold at most 64 redirected blocks per era.
	 */
	public static final IntegerProperty INDEX = IntegerProperty.create("index", 0, CAPACITE - 1);

	public ModelCarrierBlock(BlockBehaviour.Properties proprietes) {
		super(proprietes);
		registerDefaultState(getStateDefinition().any().setValue(INDEX, 0));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(INDEX);
	}

	/** L'état du porteur servant le modèle du slot - destination des redirections. */
	public BlockState etatPour(int index) {
		// index must lie in 0..63, because setValue rejects a value outside the property's range
		// with IllegalArgumentException.
		return defaultBlockState().setValue(INDEX, index);
	}
}
