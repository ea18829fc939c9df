// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class Packet52MultiBlockChange extends Packet {
	public int a, b, d;
	public byte[] c;
}
