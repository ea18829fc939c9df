// Server stand-in.
package org.bukkit.craftbukkit.v1_5_R2.entity;

import net.minecraft.server.v1_5_R2.EntityCreature;

import org.bukkit.entity.Creature;
import org.bukkit.entity.LivingEntity;

public class CraftCreature extends CraftLivingEntity implements Creature {

	private LivingEntity target;

	public CraftCreature(EntityCreature entity) { super(entity); }

	@Override
	public EntityCreature getHandle() { return (EntityCreature) entity; }

	public LivingEntity getTarget() { return target; }

	/**
	 * The target is only stored here; CraftBukkit sets it on the handle.
	 */
	public void setTarget(LivingEntity target) { this.target = target; }
}
