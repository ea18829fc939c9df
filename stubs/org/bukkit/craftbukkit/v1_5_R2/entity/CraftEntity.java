// Server stand-in.
package org.bukkit.craftbukkit.v1_5_R2.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_5_R2.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class CraftEntity implements Entity {

	protected final net.minecraft.server.v1_5_R2.Entity entity;

	public CraftEntity(net.minecraft.server.v1_5_R2.Entity entity) { this.entity = entity; }

	public net.minecraft.server.v1_5_R2.Entity getHandle() { return entity; }

	public int getEntityId() { return entity.id; }

	public World getWorld() { return entity.world.getWorld(); }

	public Location getLocation() { return new Location(getWorld(), entity.locX, entity.locY, entity.locZ, entity.yaw, entity.pitch); }

	/**
	 * Always succeeds here; CraftBukkit returns false for a dead entity or one carrying a
	 * passenger.
	 */
	public boolean teleport(Location location) {
		entity.world = ((CraftWorld) location.getWorld()).getHandle();
		entity.setLocation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
		return true;
	}

	public boolean isValid() { return !entity.dead; }

	public EntityType getType() { return EntityType.fromId(entity.typeId); }
}
