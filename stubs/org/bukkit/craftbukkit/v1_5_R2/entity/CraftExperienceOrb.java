// Server stand-in.
package org.bukkit.craftbukkit.v1_5_R2.entity;

import net.minecraft.server.v1_5_R2.EntityExperienceOrb;

import org.bukkit.entity.ExperienceOrb;

public class CraftExperienceOrb extends CraftEntity implements ExperienceOrb {

	public CraftExperienceOrb(EntityExperienceOrb entity) { super(entity); }

	@Override
	public EntityExperienceOrb getHandle() { return (EntityExperienceOrb) entity; }
}
