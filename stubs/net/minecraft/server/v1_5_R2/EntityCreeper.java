// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityCreeper extends EntityCreature {
	public EntityCreeper(World world) { super(world, 50); }
}
