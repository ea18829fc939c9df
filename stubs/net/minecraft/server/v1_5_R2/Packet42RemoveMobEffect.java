// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class Packet42RemoveMobEffect extends Packet {
	public int a;
	public byte b;
}
