// Server stand-in.
package org.bukkit.craftbukkit.v1_5_R2.entity;

import net.minecraft.server.v1_5_R2.EntityPainting;

import org.bukkit.entity.Painting;

public class CraftPainting extends CraftEntity implements Painting {

	public CraftPainting(EntityPainting entity) { super(entity); }

	@Override
	public EntityPainting getHandle() { return (EntityPainting) entity; }
}
