// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class Packet5EntityEquipment extends Packet {

	public int a, b;
	public ItemStack c;

	public Packet5EntityEquipment(int id, int slot, ItemStack item) {
		a = id;
		b = slot;
		c = item;
	}
}
