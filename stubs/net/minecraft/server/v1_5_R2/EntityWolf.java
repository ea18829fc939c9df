// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityWolf extends EntityCreature {
	public EntityWolf(World world) { super(world, 95); }
}
