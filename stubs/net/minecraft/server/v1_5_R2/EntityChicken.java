// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityChicken extends EntityCreature {
	public EntityChicken(World world) { super(world, 93); }
}
