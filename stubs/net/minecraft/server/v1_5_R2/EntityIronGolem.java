// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityIronGolem extends EntityCreature {
	public EntityIronGolem(World world) { super(world, 99); }
}
