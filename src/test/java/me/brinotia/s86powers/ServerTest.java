/*
 * Gives each test a new server and world and enables the plugin on a temporary folder. It can also
 * join Alice at x 0 and Bob at x 30, and it turns what each client was sent into short text lines.
 * The plugin keeps its data in static fields that outlive a test, so clearLists empties them after
 * each one.
 */
package me.brinotia.s86powers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.brinotia.s86powers.configs.GroupConfig;
import me.brinotia.s86powers.configs.PlayerConfig;
import me.brinotia.s86powers.disguises.DisguiseMaker;
import me.brinotia.s86powers.powers.utils.MobHelper;

import net.minecraft.server.v1_5_R2.EntityCreature;
import net.minecraft.server.v1_5_R2.Packet;
import net.minecraft.server.v1_5_R2.Packet20NamedEntitySpawn;
import net.minecraft.server.v1_5_R2.Packet24MobSpawn;
import net.minecraft.server.v1_5_R2.Packet29DestroyEntity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_5_R2.CraftServer;
import org.bukkit.craftbukkit.v1_5_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftCreature;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftPlayer;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the plugin from plugin.yml on the stand-in server, as a host would, on a temporary data folder.
 */
public abstract class ServerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * JUnit builds a new instance for each test method, so each test gets its own server and
	 * world.
	 */
	protected CraftServer server = new CraftServer();
	protected CraftWorld world = new CraftWorld();
	protected CraftPlayer alice, bob;

	protected void enable() throws Exception {
		// The folder is the TemporaryFolder root, which JUnit deletes after each test, so
		// players.yml and groups.yml are absent unless a test writes them before this call.
		server.start(folder.getRoot());
	}

	protected void enableWithPlayers() throws Exception {
		enable();
		alice = join("Alice", 0);
		bob = join("Bob", 30);
	}

	protected CraftPlayer join(String name, double x) {
		return server.join(name, new Location(world, x, 64, 0));
	}

	protected CraftCreature spawn(EntityCreature handle, double x) {
		CraftCreature mob = new CraftCreature(handle);
		mob.teleport(new Location(world, x, 64, 0));
		return mob;
	}

	// What the player's client was told, one line a packet
	protected static List<String> sent(CraftPlayer player) {
		List<String> lines = new ArrayList<String>();
		// Other packet kinds are skipped, so the lines hold only destroy, named spawn and mob
		// spawn packets, in the order they were sent.
		for (Packet packet : player.getHandle().playerConnection.sent) {
			if (packet instanceof Packet29DestroyEntity) {
				lines.add("destroy " + Arrays.toString(((Packet29DestroyEntity) packet).a));
			} else if (packet instanceof Packet20NamedEntitySpawn) {
				// For both spawn kinds, a is the entity id; b is the name in a named spawn and the
				// type number in a mob spawn.
				lines.add("named " + ((Packet20NamedEntitySpawn) packet).a + " " + ((Packet20NamedEntitySpawn) packet).b);
			} else if (packet instanceof Packet24MobSpawn) {
				lines.add("mob " + ((Packet24MobSpawn) packet).a + " " + ((Packet24MobSpawn) packet).b);
			}
		}
		return lines;
	}

	// The plugin keeps its lists in static fields; each test starts with them empty
	@After
	public void clearLists() {
		// This relies on getGroupList handing back the list GroupConfig itself holds, since it is
		// cleared in place.
		GroupConfig.getGroupList().clear();
		DisguiseMaker.disguiseList.clear();
		for (Player player : server.getOnlinePlayers()) {
			// Only pets of players still online are removed, found through each player's user.
			for (Creature pet : MobHelper.getPets(PlayerConfig.getUser(player.getName()))) {
				MobHelper.removePet(pet);
			}
		}
	}

}
