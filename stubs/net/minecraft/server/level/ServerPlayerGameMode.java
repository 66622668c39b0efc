// Stand-in for Minecraft's ServerPlayerGameMode (not served here): plain behaviour for running Strata.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
	/** Utiliser l'objet en main : le joueur commence à s'en servir. */
	public InteractionResult useItem(ServerPlayer joueur, Level niveau, ItemStack pile, InteractionHand main) {
		if (pile.isEmpty()) return InteractionResult.PASS;
		joueur.startUsingItem(main);
		return InteractionResult.CONSUME;
	}

	/** Utiliser l'objet sur un bloc : un bloc tenu est posé au-dessus. */
	public InteractionResult useItemOn(ServerPlayer joueur, Level niveau, ItemStack pile, InteractionHand main, BlockHitResult coup) {
		if (!(pile.getItem() instanceof BlockItem bloc)) return InteractionResult.PASS;
		niveau.setBlock(coup.getBlockPos().above(), bloc.getBlock().defaultBlockState(), 3);
		return InteractionResult.SUCCESS;
	}
}
