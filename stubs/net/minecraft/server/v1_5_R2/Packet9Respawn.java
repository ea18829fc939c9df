// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class Packet9Respawn extends Packet {
	public int a, b, c, d;
	public String e;
}
