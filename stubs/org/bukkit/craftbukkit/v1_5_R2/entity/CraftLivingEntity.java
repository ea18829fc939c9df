// Server stand-in.
package org.bukkit.craftbukkit.v1_5_R2.entity;

import net.minecraft.server.v1_5_R2.EntityLiving;

import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.EntityEquipment;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {

	/**
	 * Kept apart from the handle, unlike CraftBukkit's equipment view of the entity.
	 */
	private final EntityEquipment equipment = new EntityEquipment();

	public CraftLivingEntity(EntityLiving entity) { super(entity); }

	@Override
	public EntityLiving getHandle() { return (EntityLiving) entity; }

	public EntityEquipment getEquipment() { return equipment; }
}
