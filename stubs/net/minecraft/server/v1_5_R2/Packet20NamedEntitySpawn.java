// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class Packet20NamedEntitySpawn extends Packet {

	public int a;
	public String b;

	/**
	 * Sets only the id and name, while the server's packet also carries position, rotation and
	 * held item.
	 */
	public Packet20NamedEntitySpawn(EntityHuman human) {
		a = human.id;
		b = human.name;
	}
}
