// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityCow extends EntityCreature {
	public EntityCow(World world) { super(world, 92); }
}
