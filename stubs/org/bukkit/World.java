// Server stand-in.
package org.bukkit;

public interface World {

	Difficulty getDifficulty();
	int getMaxHeight();

	enum Environment {
		NORMAL(0), NETHER(-1), THE_END(1);

		private final int id;

		Environment(int id) { this.id = id; }

		public int getId() { return id; }
	}
}
