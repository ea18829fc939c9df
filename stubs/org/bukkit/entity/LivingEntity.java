// Server stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;

public interface LivingEntity extends Entity {
	EntityEquipment getEquipment();
}
