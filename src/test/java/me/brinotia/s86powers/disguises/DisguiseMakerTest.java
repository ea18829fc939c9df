/*
 * Checks which clients DisguiseMaker sends destroy and spawn packets to. Alice and Bob share the
 * test world, and each test expects Carol to get nothing.
 */
package me.brinotia.s86powers.disguises;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import me.brinotia.s86powers.ServerTest;
import me.brinotia.s86powers.disguises.api.MobDisguise;
import me.brinotia.s86powers.disguises.api.PlayerDisguise;

import net.minecraft.server.v1_5_R2.EntityZombie;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_5_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftCreature;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class DisguiseMakerTest extends ServerTest {

	private CraftPlayer carol;
	private CraftCreature zombie;
	/**
	 * Entity ids of Alice and the zombie, read once so the expected lines can be built.
	 */
	private int a, z;

	@Before
	public void enableWithThreePlayers() throws Exception {
		enableWithPlayers();
		// Carol's CraftWorld is a separate one, so she shares no world with the others.
		carol = server.join("Carol", new Location(new CraftWorld(), 0, 64, 0));
		zombie = spawn(new EntityZombie(world.getHandle()), 10);
		a = alice.getEntityId();
		z = zombie.getEntityId();
		server.tick();
	}

	@Test
	public void mobDisguisedAsMob() {
		DisguiseMaker.disguise(zombie, new MobDisguise(EntityType.PIG));
		DisguiseMaker.disguise((LivingEntity) alice, new MobDisguise(EntityType.WOLF));
		// Alice sees the zombie turn into a pig but is not sent her own wolf disguise. Bob gets
		// both pairs, each a destroy and then a spawn under the same id.
		assertEquals(asList("destroy [" + z + "]", "mob " + z + " 90"), sent(alice));
		assertEquals(asList("destroy [" + z + "]", "mob " + z + " 90", "destroy [" + a + "]", "mob " + a + " 95"), sent(bob));
		assertTrue(sent(carol).isEmpty());
	}

	@Test
	public void playerDisguisedAsName() {
		DisguiseMaker.disguise((Player) alice, new PlayerDisguise("Steve"));
		// A player disguise also changes the display name, not only what other clients see.
		assertEquals("Steve", alice.getDisplayName());
		assertEquals(asList("destroy [" + a + "]", "named " + a + " Steve"), sent(bob));
		assertTrue(sent(alice).isEmpty());
		assertTrue(sent(carol).isEmpty());
	}

	@Test
	public void mobDisguisedAsPlayer() {
		DisguiseMaker.disguise(zombie, new PlayerDisguise("Herobrine"));
		// A mob disguised as a player reaches each player in its world, Alice included.
		assertEquals(asList("destroy [" + z + "]", "named " + z + " Herobrine"), sent(alice));
		assertEquals(sent(alice), sent(bob));
		assertTrue(sent(carol).isEmpty());
	}

	@Test
	public void undisguiseShowsRealNameInSameWorld() {
		DisguiseMaker.disguise((Player) alice, new PlayerDisguise("Steve"));
		// Bob's earlier packets are cleared, so only the undisguise pair is checked.
		bob.getHandle().playerConnection.sent.clear();
		DisguiseMaker.undisguise(alice);
		assertEquals("Alice", alice.getDisplayName());
		assertEquals(asList("destroy [" + a + "]", "named " + a + " Alice"), sent(bob));
		assertTrue(sent(carol).isEmpty());
		assertTrue(sent(alice).isEmpty());
	}

	@Test
	public void killEntitySendsOnlyDestroy() {
		// killEntity only hides the entity: other players in its world get a destroy packet with
		// no spawn after it.
		DisguiseMaker.killEntity(alice);
		assertEquals(asList("destroy [" + a + "]"), sent(bob));
		assertTrue(sent(alice).isEmpty());
		assertTrue(sent(carol).isEmpty());
	}

	@Test
	public void listedDisguiseReachesNewcomers() {
		// Put straight into the list, so no packets go out until the listener resends it.
		DisguiseMaker.disguiseList.put(zombie, new MobDisguise(EntityType.PIG));
		CraftPlayer dave = join("Dave", 0);
		// Still empty right after the join, because DisguiseListener waits one tick.
		assertTrue(sent(dave).isEmpty());
		server.tick();
		assertEquals(asList("destroy [" + z + "]", "mob " + z + " 90"), sent(dave));
		// Moving Carol into the shared world counts as a world change and triggers the same
		// delayed resend.
		carol.teleport(new Location(world, 0, 64, 0));
		server.tick();
		assertEquals(asList("destroy [" + z + "]", "mob " + z + " 90"), sent(carol));
	}

}
