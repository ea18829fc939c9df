// Server stand-in.
package org.bukkit.entity;

public interface FallingBlock extends Entity {
	int getBlockId();
}
