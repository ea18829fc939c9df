// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityPigZombie extends EntityCreature {
	public EntityPigZombie(World world) { super(world, 57); }
}
