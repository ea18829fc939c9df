// Server stand-in.
package org.bukkit.entity;

public interface Player extends LivingEntity {
	String getName();
	String getDisplayName();
	void setDisplayName(String name);
}
