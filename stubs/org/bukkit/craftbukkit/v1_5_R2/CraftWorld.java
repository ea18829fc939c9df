// Server stand-in.
package org.bukkit.craftbukkit.v1_5_R2;

import org.bukkit.Difficulty;
import org.bukkit.World;

public class CraftWorld implements World {

	private final net.minecraft.server.v1_5_R2.World handle = new net.minecraft.server.v1_5_R2.World(this);

	public net.minecraft.server.v1_5_R2.World getHandle() { return handle; }

	/**
	 * Always NORMAL here, unlike the world's own setting in CraftBukkit.
	 */
	public Difficulty getDifficulty() { return Difficulty.NORMAL; }

	public int getMaxHeight() { return 256; }
}
