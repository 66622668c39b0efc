// Stand-in for Fabric Loader's mixin service (not served here): sponge-mixin's host for running Strata.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

/** Le service de sponge-mixin : classes et bytecode lus du class path, propriétés dans une table. */
public class StandInMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	static IMixinTransformer transformer;

	private static final Map<String, Object> PROPRIETES = new ConcurrentHashMap<>();
	private final ClassLoader chargeur = StandInMixinService.class.getClassLoader();

	private record Cle(String nom) implements IPropertyKey {
	}

	@Override
	public void offer(IMixinInternal interne) {
		super.offer(interne);
		if (interne instanceof IMixinTransformerFactory fabrique) {
			transformer = fabrique.createTransformer();
		}
	}

	@Override
	public String getName() {
		return "Strata stand-in";
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public IClassProvider getClassProvider() {
		return this;
	}

	@Override
	public IClassBytecodeProvider getBytecodeProvider() {
		return this;
	}

	@Override
	public ITransformerProvider getTransformerProvider() {
		return null;
	}

	@Override
	public IClassTracker getClassTracker() {
		return null;
	}

	@Override
	public IMixinAuditTrail getAuditTrail() {
		return null;
	}

	@Override
	public Collection<String> getPlatformAgents() {
		return List.of("org.spongepowered.asm.launch.platform.MixinPlatformAgentDefault");
	}

	@Override
	public IContainerHandle getPrimaryContainer() {
		return new ContainerHandleVirtual(getName());
	}

	@Override
	public InputStream getResourceAsStream(String nom) {
		return chargeur.getResourceAsStream(nom);
	}

	@Override
	public URL[] getClassPath() {
		return new URL[0];
	}

	@Override
	public Class<?> findClass(String nom) throws ClassNotFoundException {
		return Class.forName(nom, true, chargeur);
	}

	@Override
	public Class<?> findClass(String nom, boolean initialiser) throws ClassNotFoundException {
		return Class.forName(nom, initialiser, chargeur);
	}

	@Override
	public Class<?> findAgentClass(String nom, boolean initialiser) throws ClassNotFoundException {
		return Class.forName(nom, initialiser, chargeur);
	}

	@Override
	public ClassNode getClassNode(String nom) throws ClassNotFoundException, IOException {
		return getClassNode(nom, true, 0);
	}

	@Override
	public ClassNode getClassNode(String nom, boolean transformer) throws ClassNotFoundException, IOException {
		return getClassNode(nom, transformer, 0);
	}

	@Override
	public ClassNode getClassNode(String nom, boolean transformer, int drapeaux) throws ClassNotFoundException, IOException {
		// The transformer flag is ignored here: the class bytes are always read as stored on the
		// class path, whereas Fabric Loader's service can run its transformers when asked. A class
		// with no resource gives ClassNotFoundException, and the flags only reach ASM's
		// ClassReader.
		try (InputStream in = chargeur.getResourceAsStream(nom.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(nom);
			ClassNode noeud = new ClassNode();
			new ClassReader(in.readAllBytes()).accept(noeud, drapeaux);
			return noeud;
		}
	}

	@Override
	public IPropertyKey resolveKey(String nom) {
		return new Cle(nom);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey cle) {
		return (T) PROPRIETES.get(((Cle) cle).nom());
	}

	@Override
	public void setProperty(IPropertyKey cle, Object valeur) {
		PROPRIETES.put(((Cle) cle).nom(), valeur);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey cle, T defaut) {
		return (T) PROPRIETES.getOrDefault(((Cle) cle).nom(), defaut);
	}

	@Override
	public String getPropertyString(IPropertyKey cle, String defaut) {
		Object valeur = PROPRIETES.get(((Cle) cle).nom());
		return valeur == null ? defaut : valeur.toString();
	}
}
