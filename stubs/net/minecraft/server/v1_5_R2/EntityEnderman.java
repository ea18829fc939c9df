// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityEnderman extends EntityCreature {
	public EntityEnderman(World world) { super(world, 58); }
}
