// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityCaveSpider extends EntityCreature {
	public EntityCaveSpider(World world) { super(world, 59); }
}
