// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityVillager extends EntityCreature {
	public EntityVillager(World world) { super(world, 120); }
}
