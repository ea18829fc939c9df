/*
 * Checks MobHelper's pet registry and how pets act. It covers owner lookup and counts, following
 * the owner, turning on whoever hurts the owner, leaving the registry on death, and cancelling
 * target changes the pet did not get from an attack. Each test starts with Alice at x 0, Bob at x
 * 30 and one wolf of Alice's at x 20.
 */
package me.brinotia.s86powers.powers.utils;

import static org.junit.Assert.*;

import java.util.Collections;

import me.brinotia.s86powers.ServerTest;
import me.brinotia.s86powers.configs.PlayerConfig;
import me.brinotia.s86powers.powers.users.PowerUser;

import net.minecraft.server.v1_5_R2.EntityWolf;
import net.minecraft.server.v1_5_R2.EntityZombie;
import net.minecraft.server.v1_5_R2.PathEntity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_5_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftCreature;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftEntity;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.EntityTargetEvent.TargetReason;
import org.junit.Before;
import org.junit.Test;

public class MobHelperTest extends ServerTest {

	private PowerUser owner;
	private CraftCreature wolf;

	@Before
	public void enableWithPet() throws Exception {
		enableWithPlayers();
		owner = PlayerConfig.getUser("Alice");
		wolf = pet(20, owner);
	}

	/**
	 * Spawns a wolf at x and registers it as a pet of user.
	 */
	private CraftCreature pet(double x, PowerUser user) {
		CraftCreature pet = spawn(new EntityWolf(world.getHandle()), x);
		MobHelper.addPet(pet, user);
		return pet;
	}

	private PathEntity path(CraftCreature mob) {
		return mob.getHandle().getNavigation().path;
	}

	/**
	 * EntityDamageByEntityEvent takes the damager first and the entity that was hurt second.
	 */
	private void hit(Entity damager, Entity player) {
		server.getPluginManager().callEvent(new EntityDamageByEntityEvent(damager, player));
	}

	/**
	 * Fires a target event and reports whether any listener cancelled it.
	 */
	private boolean cancelled(CraftCreature mob, Entity target, TargetReason reason) {
		EntityTargetEvent event = new EntityTargetEvent(mob, target, reason);
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	/**
	 * A minimal Arrow whose shooter the test chooses, so a pet can be checked for going after the
	 * shooter rather than the arrow. null gives an arrow with no shooter.
	 */
	private class Shot extends CraftEntity implements Arrow {
		private LivingEntity shooter;

		Shot(LivingEntity shooter) {
			super(new net.minecraft.server.v1_5_R2.Entity(world.getHandle(), 10));
			this.shooter = shooter;
		}

		public LivingEntity getShooter() { return shooter; }
	}

	@Test
	public void registryCountsPetsOfOwner() {
		// A dead wolf and a zombie still count: with the setup wolf that makes three pets of any
		// kind, whether alive or not.
		pet(5, owner).getHandle().dead = true;
		MobHelper.addPet(spawn(new EntityZombie(world.getHandle()), 5), owner);
		assertSame(owner, MobHelper.getOwner(wolf));
		assertEquals(3, MobHelper.getPetCount(owner));
		assertEquals(3, MobHelper.getPets(owner).size());
		// Filtered by type, only the setup wolf remains.
		assertEquals(1, MobHelper.getPetCount(owner, EntityType.WOLF));
		assertEquals(Collections.singleton(wolf), MobHelper.getPets(owner, EntityType.WOLF));
		MobHelper.removePet(wolf);
		assertNull(MobHelper.getOwner(wolf));
	}

	@Test
	public void idlePetsFollowOwnerEveryTenTicks() {
		// far is 480 blocks from its owner and away sits in another world, and both are expected
		// to be moved to Alice. busy already has a target, dead is dead and stray's owner is
		// offline, so all three are expected to get no path.
		CraftCreature far = pet(500, owner), away = pet(0, owner), busy = pet(20, owner), dead = pet(20, owner);
		CraftCreature stray = pet(20, new PowerUser("Offline"));
		away.teleport(new Location(new CraftWorld(), 0, 64, 0));
		busy.setTarget(bob);
		dead.getHandle().dead = true;
		// No path after nine ticks, so the follow step runs on the tenth.
		for (int i = 0; i < 9; i++) server.tick();
		assertNull(path(wolf));
		server.tick();
		// The path ends at Alice, x 0 and y 64, while the wolf itself stays at x 20; following
		// sets a path and does not move the pet.
		assertEquals(0, path(wolf).x);
		assertEquals(64, path(wolf).y);
		assertEquals(20, wolf.getLocation().getX(), 0);
		assertEquals(0, far.getLocation().getX(), 0);
		assertSame(world, away.getWorld());
		assertNull(path(busy));
		assertNull(path(dead));
		assertNull(path(stray));
		// A pet whose owner is offline keeps its registry entry.
		assertNotNull(MobHelper.getOwner(stray));
	}

	@Test
	public void petsTurnOnAttackerOrShooter() {
		// After Bob hits Alice, the wolf targets Bob and its path heads to his x of 30.
		hit(bob, alice);
		assertSame(bob, wolf.getTarget());
		assertEquals(30, path(wolf).x);
		CraftCreature zombie = spawn(new EntityZombie(world.getHandle()), 40);
		// When the hit comes from an arrow, the pet is expected to go after whoever shot it.
		hit(new Shot(zombie), alice);
		assertSame(zombie, wolf.getTarget());
		assertEquals(40, path(wolf).x);
		// An arrow with no shooter and a hit dealt by Alice both leave the target unchanged, so
		// the pet does not turn on its owner.
		hit(new Shot(null), alice);
		hit(alice, bob);
		assertSame(zombie, wolf.getTarget());
	}

	@Test
	public void deadPetLeavesRegistry() {
		wolf.getHandle().dead = true;
		// The death event is expected to drop the wolf from the registry.
		server.getPluginManager().callEvent(new EntityDeathEvent(wolf));
		assertNull(MobHelper.getOwner(wolf));
	}

	@Test
	public void petNeverTargetsItsOwner() {
		// Even a target change caused by an attack is cancelled when the target is the pet's
		// owner.
		assertTrue(cancelled(wolf, alice, TargetReason.TARGET_ATTACKED_ENTITY));
	}

	@Test
	public void petPicksNoTargetOnItsOwn() {
		// Targets a pet picks on its own are cancelled and only TARGET_ATTACKED_ENTITY goes
		// through. A zombie that is not a pet is left alone.
		assertTrue(cancelled(wolf, bob, TargetReason.CLOSEST_PLAYER));
		assertTrue(cancelled(wolf, bob, TargetReason.PIG_ZOMBIE_TARGET));
		assertTrue(cancelled(wolf, bob, TargetReason.RANDOM_TARGET));
		assertFalse(cancelled(wolf, bob, TargetReason.TARGET_ATTACKED_ENTITY));
		assertFalse(cancelled(spawn(new EntityZombie(world.getHandle()), 5), bob, TargetReason.CLOSEST_PLAYER));
	}

}
