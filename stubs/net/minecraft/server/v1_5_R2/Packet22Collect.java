// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class Packet22Collect extends Packet {

	public int a, b;

	public Packet22Collect(int item, int collector) {
		a = item;
		b = collector;
	}
}
