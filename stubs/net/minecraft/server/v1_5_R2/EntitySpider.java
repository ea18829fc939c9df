// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntitySpider extends EntityCreature {
	public EntitySpider(World world) { super(world, 52); }
}
