// Stand-in for Fabric Loader's ModInitializer (not served here): plain behaviour for running Strata.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
