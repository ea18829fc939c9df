// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class ItemStack {

	public final int id;

	public ItemStack(int id) { this.id = id; }
}
