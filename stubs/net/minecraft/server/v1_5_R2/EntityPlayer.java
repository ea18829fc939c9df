// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class EntityPlayer extends EntityHuman {

	public final PlayerConnection playerConnection = new PlayerConnection();
	public final PlayerInteractManager playerInteractManager;

	/**
	 * The server argument is ignored in this stub, unlike the server's class, which keeps it.
	 */
	public EntityPlayer(MinecraftServer server, World world, String name, PlayerInteractManager manager) {
		super(world, name);
		playerInteractManager = manager;
	}
}
