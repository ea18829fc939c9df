/*
 * Re-sends every listed disguise one tick after a player joins or changes world. Both handlers
 * share resend, which walks DisguiseMaker.disguiseList and calls the DisguiseMaker.disguise
 * overload that fits each pair: a player shown as a player, another entity shown as a player, or
 * any entity shown as a mob of the listed type.
 */
package me.brinotia.s86powers.disguises;

import java.util.Map;

import me.brinotia.s86powers.S86Powers;
import me.brinotia.s86powers.disguises.api.Disguise;
import me.brinotia.s86powers.disguises.api.MobDisguise;
import me.brinotia.s86powers.disguises.api.PlayerDisguise;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Keeps listed disguises seen by players who join or change world.
 */
public class DisguiseListener implements Listener {
	
	/**
	 * Needed only to schedule the delayed task.
	 */
	private S86Powers plugin;
	
	public DisguiseListener(S86Powers plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		resend();
	}
	
	@EventHandler
	public void onWorldChange(PlayerChangedWorldEvent event) {
		resend();
	}
	
	// The server sends the real entities after the event, so the disguises go one tick later.
	private void resend() {
		// runTaskLater with a delay of 1 runs the body on the server thread one tick after the
		// event. DisguiseMakerTest shows a newcomer gets nothing until that tick.
		new BukkitRunnable() {
			@Override
			public void run() {
				for (Map.Entry<LivingEntity, Disguise> entry : DisguiseMaker.disguiseList.entrySet()) {
					LivingEntity entity = entry.getKey();
					Disguise dis = entry.getValue();
					// The Player overload also sets the display name, as DisguiseMakerTest shows.
					// This branch has to come before the next one, or players would reach the
					// LivingEntity overload.
					if (dis instanceof PlayerDisguise && entity instanceof Player) {
						DisguiseMaker.disguise((Player) entity, (PlayerDisguise) dis);
					} else if (dis instanceof PlayerDisguise) {
						DisguiseMaker.disguise(entity, (PlayerDisguise) dis);
					} else {
						// Any other disguise is sent again as a fresh MobDisguise of the same
						// entity type.
						DisguiseMaker.disguise(entity, new MobDisguise(dis.getType()));
					}
				}
			}
		}.runTaskLater(plugin, 1);
	}

}
