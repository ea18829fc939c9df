// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityLiving extends Entity {
	public EntityLiving(World world, int typeId) { super(world, typeId); }
}
