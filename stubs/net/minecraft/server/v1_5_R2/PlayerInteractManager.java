// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class PlayerInteractManager {

	public int gameMode;

	/**
	 * The world is ignored here; the server's manager keeps it.
	 */
	public PlayerInteractManager(World world) {}

	public int getGameMode() { return gameMode; }
}
