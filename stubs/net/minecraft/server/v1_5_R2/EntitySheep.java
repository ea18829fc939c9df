// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntitySheep extends EntityCreature {
	public EntitySheep(World world) { super(world, 91); }
}
