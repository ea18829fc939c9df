// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityMushroomCow extends EntityCreature {
	public EntityMushroomCow(World world) { super(world, 96); }
}
