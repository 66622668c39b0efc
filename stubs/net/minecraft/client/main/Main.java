// Stand-in for Minecraft's client main (not served here): starts the stand-in game with Strata and prints what reaches the player.
package net.minecraft.client.main;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.loader.impl.Agent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.levelgen.Heightmap;

import alnoria.strata.client.ClientEraState;
import alnoria.strata.rules.RuleStatus;

/**
 * Usage : [--dimension D] [--x X] [--y Y] [--z Z] [--ticks N]. Le joueur local apparaît dans la dimension
 * D (par défaut l'Overworld, sur le sol en 0, 0) ; le serveur tourne N tics, puis le joueur essaie ce que
 * les époques retirent.
 */
public final class Main {
	private Main() {
	}

	/**
	 * Unlike Minecraft's client main, which opens the game window and runs until it is closed,
	 * this one starts a server in the same process, runs a set number of tics, prints what reaches
	 * the player and then returns.
	 */
	public static void main(String[] args) throws Exception {
		Map<String, String> options = new HashMap<>();
		for (int i = 0; i + 1 < args.length; i += 2) {
			options.put(args[i].replaceFirst("^--", ""), args[i + 1]);
		}
		// Mod entrypoints are called from here, while under Fabric Loader the loader calls them
		// during game start-up.
		Agent.boot();
		MinecraftServer serveur = new MinecraftServer();
		ServerLevel monde = serveur.getLevel(ResourceKey.create(Registries.DIMENSION, Identifier.parse(options.getOrDefault("dimension", "minecraft:overworld"))));
		int x = Integer.parseInt(options.getOrDefault("x", "0"));
		int z = Integer.parseInt(options.getOrDefault("z", "0"));
		monde.getChunk(x >> 4, z >> 4, ChunkStatus.FULL, true);
		double y = options.containsKey("y") ? Double.parseDouble(options.get("y")) : monde.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
		ServerPlayer joueur = new ServerPlayer(monde, UUID.randomUUID());
		joueur.setPos(x + 0.5, y, z + 0.5);
		serveur.getPlayerList().placeNewPlayer(joueur);
		System.out.println("joueur local dans " + monde.dimension().identifier() + " en " + position(joueur));

		int lus = joueur.connection.sent().size();
		Set<Identifier> progres = new HashSet<>();
		int tics = Integer.parseInt(options.getOrDefault("ticks", "20"));
		for (int tic = 1; tic <= tics; tic++) {
			serveur.tickServer();
			List<Packet> envoyes = joueur.connection.sent();
			for (; lus < envoyes.size(); lus++) {
				System.out.println("[tic " + tic + "] " + decrire(envoyes.get(lus), joueur));
			}
			for (Identifier id : joueur.getAdvancements().done()) {
				if (progres.add(id)) System.out.println("[tic " + tic + "] progrès obtenu : " + id);
			}
			System.out.println("[tic " + tic + "] " + joueur.level().dimension().identifier() + " " + position(joueur)
					+ (joueur.onGround() ? " au sol" : " en chute") + ", santé " + joueur.getHealth());
		}
		System.out.println("fin : santé " + joueur.getHealth() + "/" + joueur.getMaxHealth() + ", le client tient l'époque "
				+ ClientEraState.eraId() + " " + ClientEraState.removed() + " dans " + Minecraft.getInstance().level.dimension().identifier());

		// Le joueur essaie ce que les époques retirent.
		joueur.setSprinting(true);
		joueur.resetAttackStrengthTicker();
		joueur.giveExperiencePoints(5);
		joueur.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new ShieldItem(new Item.Properties())));
		joueur.startUsingItem(InteractionHand.MAIN_HAND);
		joueur.hurt(2);
		joueur.heal(2);
		GuiGraphicsExtractor hud = new GuiGraphicsExtractor();
		new Gui().extractFood(hud, joueur, 0, 0);
		System.out.println("essais : sprint " + joueur.isSprinting() + ", frappe aussitôt rechargée à " + joueur.getAttackStrengthScale(0)
				+ ", XP " + joueur.totalExperience + ", bloque au bouclier " + joueur.isBlocking() + ", mange rassasié " + joueur.canEat(false)
				+ ", santé après soin " + joueur.getHealth() + ", icônes de faim " + hud.drawn().size()
				+ ", modèle de la pierre " + new BlockStateModelSet().get(Blocks.STONE.defaultBlockState()).model());
		System.out.println("règles déclenchées : " + RuleStatus.snapshot());
	}

	private static String decrire(Packet paquet, ServerPlayer joueur) {
		if (paquet instanceof ClientboundRespawnPacket p) {
			return "téléporté vers " + p.dimension().identifier() + " en " + position(joueur);
		}
		if (paquet instanceof ClientboundSetTitleTextPacket p) {
			return "titre : " + p.text().getString();
		}
		if (paquet instanceof ClientboundSoundPacket p) {
			return "son : " + p.sound().value().location();
		}
		if (paquet instanceof ClientboundCustomPayloadPacket p) {
			return "payload " + p.type() + " ; le client tient l'époque " + ClientEraState.eraId() + (ClientEraState.forced() ? " (forcée)" : "");
		}
		return paquet.toString();
	}

	private static String position(ServerPlayer joueur) {
		return "(" + joueur.getX() + ", " + joueur.getY() + ", " + joueur.getZ() + ")";
	}
}
