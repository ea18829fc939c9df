// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityExperienceOrb extends Entity {
	public EntityExperienceOrb(World world) { super(world, 2); }
}
