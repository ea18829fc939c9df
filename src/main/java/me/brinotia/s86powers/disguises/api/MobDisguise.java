/*
 * A disguise as a mob, carrying only the entity type it hands to Disguise.
 */
package me.brinotia.s86powers.disguises.api;

import org.bukkit.entity.EntityType;

public class MobDisguise extends Disguise {

	private static final long serialVersionUID = 2741158393046315226L;
	
	public MobDisguise(EntityType type) {
		super(type);
	}

}
