// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class Navigation {

	public PathEntity path;

	/**
	 * The speed is ignored here; the server's Navigation moves the entity along the path at that
	 * speed.
	 */
	public boolean a(PathEntity path, float speed) {
		this.path = path;
		return path != null;
	}
}
