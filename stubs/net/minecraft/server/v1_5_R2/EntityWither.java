// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityWither extends EntityCreature {
	public EntityWither(World world) { super(world, 64); }
}
