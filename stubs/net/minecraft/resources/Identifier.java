// Stand-in for Minecraft's Identifier (not served here): plain behaviour for running Strata.
package net.minecraft.resources;

public final class Identifier {
	private final String namespace;
	private final String path;

	private Identifier(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	public static Identifier fromNamespaceAndPath(String namespace, String path) {
		return new Identifier(namespace, path);
	}

	public static Identifier withDefaultNamespace(String path) {
		return new Identifier("minecraft", path);
	}

	/** "ns:path", ou "path" sous minecraft. */
	public static Identifier parse(String texte) {
		// No character check here, unlike Minecraft, which throws on an invalid namespace or path.
		int i = texte.indexOf(':');
		return i < 0 ? withDefaultNamespace(texte) : new Identifier(texte.substring(0, i), texte.substring(i + 1));
	}

	public String getNamespace() {
		return namespace;
	}

	public String getPath() {
		return path;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Identifier autre && namespace.equals(autre.namespace) && path.equals(autre.path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
