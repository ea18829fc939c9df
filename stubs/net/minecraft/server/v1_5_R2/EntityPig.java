// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityPig extends EntityCreature {
	public EntityPig(World world) { super(world, 90); }
}
