// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityGiantZombie extends EntityCreature {
	public EntityGiantZombie(World world) { super(world, 53); }
}
