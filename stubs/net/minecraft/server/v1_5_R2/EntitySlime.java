// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntitySlime extends EntityLiving {
	public EntitySlime(World world) { super(world, 55); }
}
