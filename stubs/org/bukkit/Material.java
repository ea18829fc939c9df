// Server stand-in.
package org.bukkit;

public enum Material {
	/**
	 * Only five materials exist here, unlike Bukkit's full enum.
	 */
	STONE(1), GLASS(20), DRAGON_EGG(122), DIAMOND_SWORD(276), IRON_HELMET(306);

	private final int id;

	Material(int id) { this.id = id; }

	public int getId() { return id; }
}
