// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntitySilverfish extends EntityCreature {
	public EntitySilverfish(World world) { super(world, 60); }
}
