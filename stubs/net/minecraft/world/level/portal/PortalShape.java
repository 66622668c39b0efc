// Stand-in for Minecraft's PortalShape (not served here): plain behaviour for running Strata.
package net.minecraft.world.level.portal;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/** L'intérieur vide d'un cadre d'obsidienne (2×3 à 21×21) qui peut devenir un portail. */
public record PortalShape(BlockPos bottomLeft, Direction.Axis axis, int width, int height) {
	private static final int MAX = 21;

	public static Optional<PortalShape> findEmptyPortalShape(LevelAccessor niveau, BlockPos pos, Direction.Axis axe) {
		int dx = axe == Direction.Axis.X ? 1 : 0;
		int dz = 1 - dx;
		int x = pos.getX();
		int y = pos.getY();
		int z = pos.getZ();
		if (!vide(niveau, x, y, z)) return Optional.empty();
		// Descend jusqu'au bas du cadre, puis recule jusqu'à son bord.
		while (y > niveau.getMinY() && vide(niveau, x, y - 1, z)) y--;
		for (int i = 0; i < MAX && vide(niveau, x - dx, y, z - dz); i++) {
			x -= dx;
			z -= dz;
		}
		int largeur = 0;
		while (largeur <= MAX && vide(niveau, x + largeur * dx, y, z + largeur * dz)
				&& obsidienne(niveau, x + largeur * dx, y - 1, z + largeur * dz)) largeur++;
		if (largeur < 2 || largeur > MAX || !obsidienne(niveau, x - dx, y, z - dz)
				|| !obsidienne(niveau, x + largeur * dx, y, z + largeur * dz)) return Optional.empty();
		int hauteur = 0;
		while (hauteur < MAX && rangee(niveau, x, y + hauteur, z, dx, dz, largeur)) hauteur++;
		for (int i = 0; i < largeur; i++) {
			if (!obsidienne(niveau, x + i * dx, y + hauteur, z + i * dz)) return Optional.empty();
		}
		return hauteur < 3 ? Optional.empty() : Optional.of(new PortalShape(new BlockPos(x, y, z), axe, largeur, hauteur));
	}

	/** Une rangée vide entre deux côtés d'obsidienne. */
	private static boolean rangee(LevelAccessor niveau, int x, int y, int z, int dx, int dz, int largeur) {
		for (int i = 0; i < largeur; i++) {
			if (!vide(niveau, x + i * dx, y, z + i * dz)) return false;
		}
		return obsidienne(niveau, x - dx, y, z - dz) && obsidienne(niveau, x + largeur * dx, y, z + largeur * dz);
	}

	/**
	 * Only air counts as empty, where Minecraft also accepts fire and nether portal blocks inside
	 * the frame.
	 */
	private static boolean vide(LevelAccessor niveau, int x, int y, int z) {
		return niveau.getBlockState(new BlockPos(x, y, z)).isAir();
	}

	private static boolean obsidienne(LevelAccessor niveau, int x, int y, int z) {
		return niveau.getBlockState(new BlockPos(x, y, z)).is(Blocks.OBSIDIAN);
	}
}
