// Stand-in of the host: starts the stand-in server with the plugin and plays a short scene.
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import me.brinotia.s86powers.configs.GroupConfig;
import me.brinotia.s86powers.configs.PlayerConfig;
import me.brinotia.s86powers.disguises.DisguiseMaker;
import me.brinotia.s86powers.disguises.api.MobDisguise;
import me.brinotia.s86powers.powers.users.PowerGroup;
import me.brinotia.s86powers.powers.utils.MobHelper;

import net.minecraft.server.v1_5_R2.EntityWolf;
import net.minecraft.server.v1_5_R2.EntityZombie;
import net.minecraft.server.v1_5_R2.Packet;
import net.minecraft.server.v1_5_R2.PathEntity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_5_R2.CraftServer;
import org.bukkit.craftbukkit.v1_5_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftCreature;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class S86PowersExample {

	/**
	 * Runs one scene from start to end. args[0] names the folder handed to server.start, and with
	 * no argument args[0] throws ArrayIndexOutOfBoundsException before anything starts.
	 */
	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		server.start(new File(args[0]));
		// Prints each group loaded at start. getRosterList gives member names in the order they
		// were added, because the roster is a LinkedHashSet.
		for (PowerGroup group : GroupConfig.getGroupList()) {
			System.out.println("group " + group.getName() + ": members " + group.getRosterList() + ", powers " + group.getPowers());
		}

		CraftWorld world = new CraftWorld();
		CraftPlayer alice = server.join("Alice", new Location(world, 0, 64, 0));
		CraftPlayer bob = server.join("Bob", new Location(world, 5, 64, 5));
		CraftCreature wolf = new CraftCreature(new EntityWolf(world.getHandle()));
		wolf.teleport(new Location(world, 20, 64, 20));
		// getUser looks names up in lower case. A name missing from the map gets a new user only
		// if the server reports a player online under it.
		MobHelper.addPet(wolf, PlayerConfig.getUser("alice"));
		// MobHelperTest expects an idle pet to have no path after nine ticks and a path toward its
		// owner after the tenth, so ten ticks are the fewest that work.
		for (int i = 0; i < 10; i++) server.tick();
		// path stays null until the follow step runs, so with fewer ticks path.x would throw
		// NullPointerException.
		PathEntity path = wolf.getHandle().getNavigation().path;
		System.out.println("Alice stands at 0 64 0; her wolf heads for " + path.x + " " + path.y + " " + path.z);

		// The event goes through the plugin manager to the plugin's listeners, which turn the
		// victim's pets on the damager, here Bob.
		server.getPluginManager().callEvent(new EntityDamageByEntityEvent(bob, alice));
		// The cast holds only because the target is a player, Bob.
		System.out.println("Bob hits Alice; the wolf targets " + ((CraftPlayer) wolf.getTarget()).getName());

		CraftCreature zombie = new CraftCreature(new EntityZombie(world.getHandle()));
		// DisguiseMakerTest shows each player in the zombie's world gets a destroy packet for the
		// zombie and then a mob spawn of the pig type under the zombie's id.
		DisguiseMaker.disguise(zombie, new MobDisguise(EntityType.PIG));
		System.out.println("zombie " + zombie.getEntityId() + " disguised as a pig");

		for (CraftPlayer player : Arrays.asList(alice, bob)) {
			System.out.println(player.getName() + " (id " + player.getEntityId() + ") was sent:");
			// Lists every packet each client got during the run, in order, read from the
			// connection's sent list.
			for (Packet packet : player.getHandle().playerConnection.sent) {
				System.out.println("  " + describe(packet));
			}
		}
		server.stop();
	}

	/**
	 * Builds one line per packet by reflection: the simple class name, then name=value for each
	 * field. int arrays are printed element by element, since their own toString shows only a type
	 * and a hash.
	 */
	private static String describe(Packet packet) throws IllegalAccessException {
		StringBuilder text = new StringBuilder(packet.getClass().getSimpleName());
		// getFields gives only public fields, inherited ones included, in no guaranteed order.
		for (Field field : packet.getClass().getFields()) {
			Object value = field.get(packet);
			text.append(' ').append(field.getName()).append('=').append(value instanceof int[] ? Arrays.toString((int[]) value) : value);
		}
		return text.toString();
	}

}
