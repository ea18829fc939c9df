// Server stand-in.
package org.bukkit.potion;

public class PotionEffectType {

	public static final PotionEffectType SPEED = new PotionEffectType(1);

	private final int id;

	public PotionEffectType(int id) { this.id = id; }

	public int getId() { return id; }
}
