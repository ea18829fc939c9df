// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class Packet41MobEffect extends Packet {
	public int a;
	public byte b, c;
	public short d;
}
