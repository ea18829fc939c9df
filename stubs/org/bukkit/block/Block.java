// Server stand-in.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	/**
	 * A fixed snapshot here; Bukkit's Block is an interface that reads the live world.
	 */
	private final World world;
	private final int x, y, z;
	private final Material type;

	public Block(World world, int x, int y, int z, Material type) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
	}

	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public int getTypeId() { return type.getId(); }
	public Chunk getChunk() { return new Chunk(world, x >> 4, z >> 4); }

	@Override
	public boolean equals(Object o) {
		return o instanceof Block && ((Block) o).world == world && ((Block) o).x == x && ((Block) o).y == y && ((Block) o).z == z;
	}

	@Override
	public int hashCode() { return (x * 31 + y) * 31 + z; }
}
