// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityMagmaCube extends EntityLiving {
	public EntityMagmaCube(World world) { super(world, 62); }
}
