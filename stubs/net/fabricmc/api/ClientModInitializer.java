// Stand-in for Fabric Loader's ClientModInitializer (not served here): plain behaviour for running Strata.
package net.fabricmc.api;

public interface ClientModInitializer {
	void onInitializeClient();
}
