/*
 * Sends packets that make other clients see a living entity as a different mob or as a named
 * player, or stop seeing it. Each disguise call builds a fake entity that carries the real
 * entity's id and location, then sends every matching online viewer a destroy packet followed by a
 * spawn packet for that fake entity. Only the clients' view changes; the server entity is left as
 * it is. The methods are static and synchronized on the class, so one broadcast finishes before
 * another starts.
 */
package me.brinotia.s86powers.disguises;

import java.util.Map;
import java.util.WeakHashMap;

import me.brinotia.s86powers.S86Powers;
import me.brinotia.s86powers.disguises.api.Disguise;
import me.brinotia.s86powers.disguises.api.MobDisguise;
import me.brinotia.s86powers.disguises.api.PlayerDisguise;

import net.minecraft.server.v1_5_R2.EntityHuman;
import net.minecraft.server.v1_5_R2.EntityLiving;
import net.minecraft.server.v1_5_R2.EntityPlayer;
import net.minecraft.server.v1_5_R2.Packet20NamedEntitySpawn;
import net.minecraft.server.v1_5_R2.Packet24MobSpawn;
import net.minecraft.server.v1_5_R2.Packet29DestroyEntity;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftPlayer;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class DisguiseMaker {  	
	
	/**
	 * Weak keys let an entry disappear once its entity is no longer referenced elsewhere, so the
	 * map does not keep dead entities alive.
	 */
	public static Map<LivingEntity, Disguise> disguiseList = new WeakHashMap<LivingEntity, Disguise>();
	
    public DisguiseMaker(S86Powers plugin) {
    	// Creating an instance only registers DisguiseListener with the plugin manager; the static
    	// methods need no instance.
    	Bukkit.getServer().getPluginManager().registerEvents(new DisguiseListener(plugin), plugin);
    }      
            
    // Kill entity
	public synchronized static void killEntity(LivingEntity entity) {
		
		// Only a destroy packet is sent, so viewers in the entity's world stop seeing it while it
		// keeps existing on the server; the entity itself is skipped if it is a viewer.
		Packet29DestroyEntity p29 = new Packet29DestroyEntity(entity.getEntityId());
		for (Player viewer : Bukkit.getServer().getOnlinePlayers()) {
			if ((viewer.getWorld() == entity.getWorld()) && (viewer != entity)) {                		
				((CraftPlayer)viewer).getHandle().playerConnection.sendPacket(p29);
			}
		}
		
	}
    
	// Disguise Mob
	public synchronized static void disguise(LivingEntity entity, MobDisguise dis) {
		
		EntityLiving el = dis.getEntity(((CraftLivingEntity)entity).getHandle().world, entity.getLocation(), entity.getEntityId());		
		Packet24MobSpawn p24 = new Packet24MobSpawn(el);
		// The destroy packet goes first so each viewer drops the current model before the new one
		// appears under the same id.
		Packet29DestroyEntity p29 = new Packet29DestroyEntity(entity.getEntityId());
		for (Player viewer : Bukkit.getServer().getOnlinePlayers()) {
			if ((viewer.getWorld() == entity.getWorld()) && (viewer != entity)) {                		
				((CraftPlayer)viewer).getHandle().playerConnection.sendPacket(p29);
				((CraftPlayer)viewer).getHandle().playerConnection.sendPacket(p24);
			}
		}
		
	}
	
	// Disguise Player
	public synchronized static void disguise(Player player, PlayerDisguise dis) {   
		
		// The display name changes server-side for chat. The nametag comes from the respawn packet
		// built next, from a fake player under the real player's id.
		player.setDisplayName(dis.getName());
		EntityHuman eh = dis.getPlayer(((CraftPlayer)player).getHandle().world, player.getLocation(), player.getEntityId());
		Packet20NamedEntitySpawn p20 = new Packet20NamedEntitySpawn(eh);
		Packet29DestroyEntity p29 = new Packet29DestroyEntity(player.getEntityId());
		for (Player viewer : Bukkit.getServer().getOnlinePlayers()) {
			// The disguised player is skipped, so only other players in the same world receive the
			// swap.
			if ((viewer.getWorld() == player.getWorld()) && (viewer != player)) {                		
				((CraftPlayer)viewer).getHandle().playerConnection.sendPacket(p29);
				((CraftPlayer)viewer).getHandle().playerConnection.sendPacket(p20);
			}
		}
		
	}
	
	// Disguise Mob as Player
	public synchronized static void disguise(LivingEntity entity, PlayerDisguise dis) {
		
		EntityPlayer ep = dis.getPlayer(((CraftLivingEntity)entity).getHandle().world, entity.getLocation(), entity.getEntityId());
		Packet20NamedEntitySpawn p20 = new Packet20NamedEntitySpawn(ep);
		Packet29DestroyEntity p29 = new Packet29DestroyEntity(entity.getEntityId());
		for (Player viewer : Bukkit.getServer().getOnlinePlayers()) {
			// This loop filters only by world, so every online player in that world receives both
			// packets.
			if ((viewer.getWorld() == entity.getWorld())) {                		
				((CraftPlayer)viewer).getHandle().playerConnection.sendPacket(p29);
				((CraftPlayer)viewer).getHandle().playerConnection.sendPacket(p20);
			}
		}		
		
	}
	
	
	// UnDisguise
	public synchronized static void undisguise(Player player) {
		
		// Every other online player in the same world gets the respawn. The display name reverts
		// to the account name.
		player.setDisplayName(player.getName());
		Packet29DestroyEntity p29 = new Packet29DestroyEntity(player.getEntityId());
		// The spawn packet is built from the player's real server entity, so viewers see the
		// account's own model and name again.
		Packet20NamedEntitySpawn p20 = new Packet20NamedEntitySpawn(((CraftPlayer)player).getHandle());
		for (Player viewer : Bukkit.getServer().getOnlinePlayers()) {
			if ((viewer.getWorld() == player.getWorld()) && (viewer != player)) {                		
				((CraftPlayer)viewer).getHandle().playerConnection.sendPacket(p29);	
				((CraftPlayer)viewer).getHandle().playerConnection.sendPacket(p20);				
			}
		}
		
	}

}
