// Stand-in for Fabric Loader (not served here): a Java agent that applies the mod's mixins with sponge-mixin, and the boot that calls its entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * A Java agent transforms classes here as the JVM loads them, whereas Fabric Loader applies mixins
 * through its own Knot class loader.
 */
public final class Agent {
	private static boolean demarre;

	private Agent() {
	}

	/** Prépare sponge-mixin avec les configurations de fabric.mod.json, puis transforme chaque classe chargée. */
	public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (JsonElement config : modJson().getAsJsonArray("mixins")) {
			Mixins.addConfiguration(config.getAsString());
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader chargeur, String nom, Class<?> classe, ProtectionDomain domaine, byte[] octets) {
				if (nom == null || nom.startsWith("java/") || nom.startsWith("jdk/") || nom.startsWith("sun/")
						|| nom.startsWith("org/spongepowered/") || nom.startsWith("org/objectweb/")) {
					return null;
				}
				try {
					String nomPoint = nom.replace('/', '.');
					return StandInMixinService.transformer.transformClassBytes(nomPoint, nomPoint, octets);
				} catch (Throwable e) {
					// L'instrumentation tait les exceptions : on les montre.
					e.printStackTrace();
					throw e;
				}
			}
		});
	}

	/** Le démarrage du jeu : amorçage des blocs, puis les entrypoints main et client de fabric.mod.json. */
	public static synchronized void boot() throws ReflectiveOperationException {
		if (demarre) return;
		demarre = true;
		Class.forName("net.minecraft.world.level.block.Blocks");
		JsonObject entrypoints = modJson().getAsJsonObject("entrypoints");
		for (JsonElement e : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) creer(e)).onInitialize();
		}
		for (JsonElement e : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) creer(e)).onInitializeClient();
		}
	}

	/**
	 * Only a plain class name, built through its no-argument constructor, is handled here, unlike
	 * Fabric Loader's default adapter, which also accepts Class::member references.
	 */
	private static Object creer(JsonElement entree) throws ReflectiveOperationException {
		return Class.forName(entree.getAsString()).getDeclaredConstructor().newInstance();
	}

	private static JsonObject modJson() {
		try (InputStream in = ClassLoader.getSystemResourceAsStream("fabric.mod.json")) {
			return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (Exception e) {
			throw new IllegalStateException("fabric.mod.json illisible", e);
		}
	}
}
