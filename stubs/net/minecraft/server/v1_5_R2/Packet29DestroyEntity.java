// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class Packet29DestroyEntity extends Packet {

	public int[] a;

	public Packet29DestroyEntity(int... ids) { a = ids; }
}
