// Stand-in for DataFixerUpper's Codec (not served here): plain behaviour for running Strata.
package com.mojang.serialization;

import com.google.gson.JsonElement;

/** Lit une valeur depuis son JSON. */
public interface Codec<A> {
	A parse(JsonElement json);

	static <A> Codec<A> unit(A valeur) {
		return json -> valeur;
	}
}
