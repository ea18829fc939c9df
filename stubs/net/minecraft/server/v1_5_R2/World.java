// Server stand-in.
package net.minecraft.server.v1_5_R2;

import org.bukkit.craftbukkit.v1_5_R2.CraftWorld;

public class World {

	public final WorldData worldData = new WorldData();
	private final CraftWorld world;

	public World(CraftWorld world) { this.world = world; }

	public CraftWorld getWorld() { return world; }

	// The path finder: a path from the entity to the block
	public PathEntity a(Entity entity, int x, int y, int z, float range, boolean a, boolean b, boolean c, boolean d) {
		return new PathEntity(x, y, z);
	}
}
