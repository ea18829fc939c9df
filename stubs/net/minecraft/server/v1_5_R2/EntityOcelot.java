// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityOcelot extends EntityCreature {
	public EntityOcelot(World world) { super(world, 98); }
}
