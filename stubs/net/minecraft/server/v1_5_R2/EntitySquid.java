// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntitySquid extends EntityLiving {
	public EntitySquid(World world) { super(world, 94); }
}
