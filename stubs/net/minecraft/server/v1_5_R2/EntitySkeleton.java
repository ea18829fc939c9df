// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntitySkeleton extends EntityCreature {
	public EntitySkeleton(World world) { super(world, 51); }
}
