// Server stand-in.
package org.bukkit.inventory;

public class EntityEquipment {

	/**
	 * A plain holder here; Bukkit's EntityEquipment is an interface tied to the entity.
	 */
	private ItemStack hand, boots, leggings, chestplate, helmet;

	public ItemStack getItemInHand() { return hand; }
	public ItemStack getBoots() { return boots; }
	public ItemStack getLeggings() { return leggings; }
	public ItemStack getChestplate() { return chestplate; }
	public ItemStack getHelmet() { return helmet; }
	public void setItemInHand(ItemStack item) { hand = item; }
	public void setBoots(ItemStack item) { boots = item; }
	public void setLeggings(ItemStack item) { leggings = item; }
	public void setChestplate(ItemStack item) { chestplate = item; }
	public void setHelmet(ItemStack item) { helmet = item; }
}
