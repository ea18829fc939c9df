package me.brinotia.s86powers.powers.utils;

import static org.junit.Assert.*;

import java.util.Collections;

import me.brinotia.s86powers.ServerTest;
import me.brinotia.s86powers.configs.PlayerConfig;
import me.brinotia.s86powers.powers.users.PowerUser;

import net.minecraft.server.v1_5_R2.EntityCreature;
import net.minecraft.server.v1_5_R2.EntitySkeleton;
import net.minecraft.server.v1_5_R2.EntityWolf;
import net.minecraft.server.v1_5_R2.EntityZombie;
import net.minecraft.server.v1_5_R2.PathEntity;

import org.bukkit.craftbukkit.v1_5_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftCreature;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftPlayer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Creature;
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

	private CraftPlayer alice, bob;
	private PowerUser owner;

	@Before
	public void enableWithPlayers() throws Exception {
		enable();
		alice = join("Alice", 0);
		bob = join("Bob", 30);
		owner = PlayerConfig.getUser("Alice");
	}

	private CraftCreature pet(EntityCreature handle, double x, PowerUser user) {
		CraftCreature pet = spawn(handle, x);
		MobHelper.addPet(pet, user);
		return pet;
	}

	private PathEntity path(CraftCreature mob) {
		return mob.getHandle().getNavigation().path;
	}

	private void hit(Entity damager, Entity player) {
		server.getPluginManager().callEvent(new EntityDamageByEntityEvent(damager, player));
	}

	private boolean cancelled(Creature mob, Entity target, TargetReason reason) {
		EntityTargetEvent event = new EntityTargetEvent(mob, target, reason);
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	private static class Shot extends CraftEntity implements Arrow {
		private final LivingEntity shooter;

		Shot(CraftWorld world, LivingEntity shooter) {
			super(new net.minecraft.server.v1_5_R2.Entity(world.getHandle(), 10));
			this.shooter = shooter;
		}

		public LivingEntity getShooter() { return shooter; }
	}

	@Test
	public void registryCountsPetsOfOwner() {
		CraftCreature wolf = pet(new EntityWolf(world.getHandle()), 5, owner);
		CraftCreature deadWolf = pet(new EntityWolf(world.getHandle()), 5, owner);
		deadWolf.getHandle().dead = true;
		pet(new EntityZombie(world.getHandle()), 5, owner);
		assertSame(owner, MobHelper.getOwner(wolf));
		assertEquals(3, MobHelper.getPetCount(owner));
		assertEquals(1, MobHelper.getPetCount(owner, EntityType.WOLF));
		assertEquals(3, MobHelper.getPets(owner).size());
		assertEquals(Collections.singleton(wolf), MobHelper.getPets(owner, EntityType.WOLF));
		MobHelper.removePet(wolf);
		assertNull(MobHelper.getOwner(wolf));
		assertEquals(2, MobHelper.getPetCount(owner));
	}

	@Test
	public void idlePetsFollowOwnerEveryTenTicks() {
		CraftCreature near = pet(new EntityWolf(world.getHandle()), 20, owner);
		CraftCreature far = pet(new EntityWolf(world.getHandle()), 500, owner);
		CraftCreature away = pet(new EntityWolf(new CraftWorld().getHandle()), 0, owner);
		CraftCreature busy = pet(new EntityWolf(world.getHandle()), 20, owner);
		busy.setTarget(bob);
		CraftCreature dead = pet(new EntityWolf(world.getHandle()), 20, owner);
		dead.getHandle().dead = true;
		CraftCreature stray = pet(new EntityWolf(world.getHandle()), 20, new PowerUser("Offline"));
		for (int i = 0; i < 9; i++) server.tick();
		assertNull(path(near));
		server.tick();
		assertEquals(0, path(near).x);
		assertEquals(64, path(near).y);
		assertEquals(20, near.getLocation().getX(), 0);
		assertEquals(0, far.getLocation().getX(), 0);
		assertSame(world, away.getWorld());
		assertNull(path(busy));
		assertNull(path(dead));
		assertNull(path(stray));
		assertNotNull(MobHelper.getOwner(stray));
	}

	@Test
	public void petsTurnOnAttackerOrShooter() {
		CraftCreature wolf = pet(new EntityWolf(world.getHandle()), 5, owner);
		hit(bob, alice);
		assertSame(bob, wolf.getTarget());
		assertEquals(30, path(wolf).x);
		CraftCreature skeleton = spawn(new EntitySkeleton(world.getHandle()), 40);
		hit(new Shot(world, skeleton), alice);
		assertSame(skeleton, wolf.getTarget());
		assertEquals(40, path(wolf).x);
		hit(new Shot(world, null), alice);
		hit(skeleton, bob);
		assertSame(skeleton, wolf.getTarget());
	}

	@Test
	public void deadPetLeavesRegistry() {
		CraftCreature wolf = pet(new EntityWolf(world.getHandle()), 5, owner);
		wolf.getHandle().dead = true;
		server.getPluginManager().callEvent(new EntityDeathEvent(wolf));
		assertNull(MobHelper.getOwner(wolf));
	}

	@Test
	public void petNeverTargetsItsOwner() {
		CraftCreature wolf = pet(new EntityWolf(world.getHandle()), 5, owner);
		assertTrue(cancelled(wolf, alice, TargetReason.TARGET_ATTACKED_ENTITY));
	}

	@Test
	public void petPicksNoTargetOnItsOwn() {
		CraftCreature wolf = pet(new EntityWolf(world.getHandle()), 5, owner);
		assertTrue(cancelled(wolf, bob, TargetReason.CLOSEST_PLAYER));
		assertTrue(cancelled(wolf, bob, TargetReason.PIG_ZOMBIE_TARGET));
		assertTrue(cancelled(wolf, bob, TargetReason.RANDOM_TARGET));
		assertFalse(cancelled(wolf, bob, TargetReason.TARGET_ATTACKED_ENTITY));
		assertFalse(cancelled(spawn(new EntityZombie(world.getHandle()), 5), bob, TargetReason.CLOSEST_PLAYER));
	}

}
