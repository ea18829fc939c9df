// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityBlaze extends EntityCreature {
	public EntityBlaze(World world) { super(world, 61); }
}
