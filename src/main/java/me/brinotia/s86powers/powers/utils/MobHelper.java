/*
 * Keeps a registry of creatures that follow a power user, and steers them. A repeating task walks
 * each idle pet toward its owner, and teleports it when the owner is far away or in another world.
 * When an owner is hurt, every pet of theirs is set on the attacker. A pet is stopped from
 * targeting its owner or picking a player by itself. Registering as a listener and starting the
 * task both happen in the constructor, so one instance must be created before the handlers and the
 * task run.
 */
package me.brinotia.s86powers.powers.utils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import me.brinotia.s86powers.S86Powers;
import me.brinotia.s86powers.configs.PlayerConfig;
import me.brinotia.s86powers.powers.users.PowerUser;

import net.minecraft.server.v1_5_R2.EntityCreature;
import net.minecraft.server.v1_5_R2.PathEntity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_5_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftCreature;
import org.bukkit.entity.Creature;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.EntityTargetEvent.TargetReason;
import org.bukkit.scheduler.BukkitRunnable;

public class MobHelper implements Listener {

	/**
	 * The map is static and shared by every instance and the static methods. Keys are weak, so an
	 * entry also goes once its creature object is garbage collected. Owners are matched by
	 * reference (==), not by equals.
	 */
	private static Map<Creature, PowerUser> petList = new WeakHashMap<>();

	public MobHelper(S86Powers plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		// Runs every 10 ticks after a 10-tick delay. manage is already set here because instance
		// field initializers run before the constructor body.
		manage.runTaskTimer(plugin, 10, 10);
	}
	
	private BukkitRunnable manage = new BukkitRunnable() {
		@Override
		public void run() {
			for (Creature mob : petList.keySet()) {
				// Pets that are not valid, or whose owner is not valid, are skipped but stay in
				// the map. Only pets with no current target are led back, so a pet fighting for
				// its owner keeps attacking.
				if (mob.isValid() && petList.get(mob).isValid()) {
					if (mob.getTarget() == null) {
						navigate(mob, petList.get(mob).getPlayer().getLocation());
					}
				}
			}
		}
	};
	
	public static void addPet(Creature pet, PowerUser user) {
		petList.put(pet, user);
	}
	
	public static PowerUser getOwner(Creature mob) {
		if (petList.containsKey(mob)) {
			return petList.get(mob);
		}
		return null;
	}
	
	/**
	 * Counts every entry for the user, including pets that are no longer valid; the typed variant
	 * below counts only valid ones.
	 */
	public static int getPetCount(PowerUser user) {
		int i = 0;
		for (Creature mob : petList.keySet()) {
			if (petList.get(mob) == user) {
				i++;
			}
		}
		return i;
	}
	
	public static int getPetCount(PowerUser user, EntityType type) {
		int i = 0;
		for (Creature mob : petList.keySet()) {
			if (mob.isValid() && petList.get(mob) == user && mob.getType() == type) {
				i++;
			}
		}
		return i;
	}
	
	/**
	 * Returns a new set, so callers may change it without touching the registry. Like
	 * getPetCount(user), it includes pets that are not valid.
	 */
	public static Set<Creature> getPets(PowerUser user) {
		Set<Creature> tmp = new HashSet<Creature>();
		for (Creature mob : petList.keySet()) {
			if (petList.get(mob) == user) {
				tmp.add(mob);
			}
		}
		return tmp;
	}
	
	public static Set<Creature> getPets(PowerUser user, EntityType type) {
		Set<Creature> tmp = new HashSet<Creature>();
		for (Creature mob : petList.keySet()) {
			if (mob.isValid() && petList.get(mob) == user && mob.getType() == type) {
				tmp.add(mob);
			}
		}
		return tmp;
	}
	
	public static void removePet(Creature pet) {
		if (petList.containsKey(pet)) {
			petList.remove(pet);
		}
	}
	
	/**
	 * Computes a path to the block at loc and hands it to the creature. The world test is
	 * evaluated first, so distance(), which Bukkit rejects for locations in different worlds, only
	 * runs when both are in the same world.
	 */
	private void navigate(Creature mob, Location loc) {
		EntityCreature eMob = ((CraftCreature) mob).getHandle();
		PathEntity pf = ((CraftWorld) loc.getWorld()).getHandle().a(eMob, loc.getBlockX(), loc.getBlockY(), loc.getBlockZ(), 16F, true, false, false, true);
		// Pets too far away or in another world are brought straight to the target
		if (mob.getWorld() != loc.getWorld() || Math.abs(mob.getLocation().distance(loc)) > 100) {
			mob.teleport(loc);
		}
		eMob.setPathEntity(pf);
		eMob.getNavigation().a(pf, .25F);
	}
	
	@EventHandler
	public void defendOwner(EntityDamageByEntityEvent event) {
		// Only player victims count. The user is looked up by name, and getPets matches that
		// PowerUser by reference.
		if (event.getEntity() instanceof Player) {
			PowerUser user = PlayerConfig.getUser(((Player) event.getEntity()).getName());
			LivingEntity target = null;
			if (event.getDamager() instanceof Projectile) {
				target = ((Projectile) event.getDamager()).getShooter();
			} else if (event.getDamager() instanceof LivingEntity) {
				target = (LivingEntity) event.getDamager();
			}
			// A projectile's shooter may be null, leaving target null so no pet reacts; nor do
			// pets turn on an owner hurt by their own shot.
			if (target != null && target != event.getEntity() && !getPets(user).isEmpty()) {
				for (Creature pet : getPets(user)) {
					pet.setTarget(target);
					navigate(pet, target.getLocation());
				}
			}
		}
	}
	
	@EventHandler
	public void mobDeath(EntityDeathEvent event) {
		if (event.getEntity() instanceof Creature) {
			// A death removes the pet at once rather than waiting for its weak key to clear.
			if (petList.containsKey(event.getEntity())) {
				petList.remove(event.getEntity());
			}
		}
	}
	
	@EventHandler
	public void ignorePlayers(EntityTargetEvent event) {
		if (event.getEntity() instanceof Creature && petList.containsKey(event.getEntity())) {
			// A pet never targets its owner. Other targets are refused only when chosen as the
			// closest player, by pig zombie anger or at random, so other reasons, such as
			// retaliation, still go through.
			if (event.getTarget() == petList.get(event.getEntity()).getPlayer()) {
				event.setCancelled(true);
			} else if (event.getReason() == TargetReason.CLOSEST_PLAYER || event.getReason() == TargetReason.PIG_ZOMBIE_TARGET || event.getReason() == TargetReason.RANDOM_TARGET) {
				event.setCancelled(true);
			}
		}
	}

}
