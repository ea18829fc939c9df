// Server stand-in.
package net.minecraft.server.v1_5_R2;

// A path ending at one block
public class PathEntity {

	public final int x, y, z;

	public PathEntity(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
