// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class Packet25EntityPainting extends Packet {

	public int a;

	public Packet25EntityPainting(EntityPainting entity) {
		a = entity.id;
	}
}
