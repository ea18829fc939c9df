// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class Entity {

	private static int lastId;

	public int id = ++lastId;
	public final int typeId;
	public World world;
	public double locX, locY, locZ;
	public float yaw, pitch;
	public boolean dead;

	public Entity(World world, int typeId) {
		this.world = world;
		this.typeId = typeId;
	}

	public void setLocation(double x, double y, double z, float yaw, float pitch) {
		locX = x;
		locY = y;
		locZ = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}
}
