// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityCreature extends EntityLiving {

	public PathEntity pathEntity;
	private final Navigation navigation = new Navigation();

	public EntityCreature(World world, int typeId) { super(world, typeId); }

	public void setPathEntity(PathEntity path) { pathEntity = path; }

	public Navigation getNavigation() { return navigation; }
}
