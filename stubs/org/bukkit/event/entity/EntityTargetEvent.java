// Server stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityTargetEvent extends Event {

	public enum TargetReason { CLOSEST_PLAYER, PIG_ZOMBIE_TARGET, RANDOM_TARGET, TARGET_ATTACKED_ENTITY }

	/**
	 * The target is fixed here; Bukkit's event lets handlers change it with setTarget.
	 */
	private final Entity entity, target;
	private final TargetReason reason;
	private boolean cancelled;

	public EntityTargetEvent(Entity entity, Entity target, TargetReason reason) {
		this.entity = entity;
		this.target = target;
		this.reason = reason;
	}

	public Entity getEntity() { return entity; }
	public Entity getTarget() { return target; }
	public TargetReason getReason() { return reason; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
