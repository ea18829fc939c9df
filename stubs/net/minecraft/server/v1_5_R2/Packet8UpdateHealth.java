// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class Packet8UpdateHealth extends Packet {
	public int a, b;
	public float c;
}
