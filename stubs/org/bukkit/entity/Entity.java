// Server stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
	int getEntityId();
	World getWorld();
	Location getLocation();
	boolean teleport(Location location);
	boolean isValid();
	EntityType getType();
}
