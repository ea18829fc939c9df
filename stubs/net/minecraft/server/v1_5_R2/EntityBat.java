// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityBat extends EntityLiving {
	public EntityBat(World world) { super(world, 65); }
}
