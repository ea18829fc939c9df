// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class Packet53BlockChange extends Packet {
	public int a, b, c, material, data;
}
