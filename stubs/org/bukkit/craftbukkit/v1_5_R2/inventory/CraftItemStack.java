// Server stand-in.
package org.bukkit.craftbukkit.v1_5_R2.inventory;

import org.bukkit.inventory.ItemStack;

public class CraftItemStack {

	public static net.minecraft.server.v1_5_R2.ItemStack asNMSCopy(ItemStack item) {
		// Only the type id is copied, unlike CraftBukkit.
		return item == null ? null : new net.minecraft.server.v1_5_R2.ItemStack(item.getTypeId());
	}
}
