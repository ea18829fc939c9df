// Server stand-in.
package org.bukkit;

/**
 * A plain class here; in Bukkit, Chunk is an interface.
 */
public class Chunk {

	private final World world;
	private final int x, z;

	public Chunk(World world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
	}

	public int getX() { return x; }
	public int getZ() { return z; }

	@Override
	public boolean equals(Object o) {
		return o instanceof Chunk && ((Chunk) o).world == world && ((Chunk) o).x == x && ((Chunk) o).z == z;
	}

	@Override
	public int hashCode() { return x * 31 + z; }
}
