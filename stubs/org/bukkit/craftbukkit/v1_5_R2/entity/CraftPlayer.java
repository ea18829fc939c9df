// Server stand-in.
package org.bukkit.craftbukkit.v1_5_R2.entity;

import net.minecraft.server.v1_5_R2.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class CraftPlayer extends CraftLivingEntity implements Player {

	public CraftPlayer(EntityPlayer entity) { super(entity); }

	@Override
	public EntityPlayer getHandle() { return (EntityPlayer) entity; }

	public String getName() { return getHandle().name; }

	public String getDisplayName() { return getHandle().displayName; }

	public void setDisplayName(String name) { getHandle().displayName = name; }

	/**
	 * No PlayerTeleportEvent fires here and the move cannot be cancelled, unlike CraftBukkit.
	 */
	@Override
	public boolean teleport(Location location) {
		boolean changed = getWorld() != location.getWorld();
		super.teleport(location);
		if (changed) Bukkit.getServer().getPluginManager().callEvent(new PlayerChangedWorldEvent(this));
		return true;
	}
}
