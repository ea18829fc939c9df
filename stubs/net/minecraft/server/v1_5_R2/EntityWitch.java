// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityWitch extends EntityCreature {
	public EntityWitch(World world) { super(world, 66); }
}
