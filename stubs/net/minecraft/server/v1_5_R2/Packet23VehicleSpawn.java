// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class Packet23VehicleSpawn extends Packet {

	public int a, b;

	public Packet23VehicleSpawn(Entity entity, int type) {
		a = entity.id;
		b = type;
	}
}
