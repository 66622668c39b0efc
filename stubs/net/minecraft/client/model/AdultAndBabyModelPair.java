// Stand-in for Minecraft's AdultAndBabyModelPair (not served here): plain behaviour for running Strata.
package net.minecraft.client.model;

public record AdultAndBabyModelPair<T extends Model<?>>(T adultModel, T babyModel) {
	public T getModel(boolean baby) {
		return baby ? babyModel : adultModel;
	}
}
