// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityHuman extends EntityLiving {

	public final String name;
	public String displayName;

	public EntityHuman(World world, String name) {
		super(world, -1);
		this.name = name;
		displayName = name;
	}
}
