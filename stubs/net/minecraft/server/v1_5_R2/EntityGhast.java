// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityGhast extends EntityLiving {
	public EntityGhast(World world) { super(world, 56); }
}
