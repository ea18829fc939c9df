// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class Packet24MobSpawn extends Packet {

	public int a, b;

	/**
	 * Sets only the id and type, while the server's packet also carries position, rotation and
	 * metadata.
	 */
	public Packet24MobSpawn(EntityLiving entity) {
		a = entity.id;
		b = entity.typeId;
	}
}
