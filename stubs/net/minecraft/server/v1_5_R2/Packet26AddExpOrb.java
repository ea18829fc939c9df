// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class Packet26AddExpOrb extends Packet {

	public int a;

	public Packet26AddExpOrb(EntityExperienceOrb entity) {
		a = entity.id;
	}
}
