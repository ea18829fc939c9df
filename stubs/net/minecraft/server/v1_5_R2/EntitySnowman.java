// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntitySnowman extends EntityCreature {
	public EntitySnowman(World world) { super(world, 97); }
}
