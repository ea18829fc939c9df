/*
 * Extends Disguise with a player name and builds a fake server player that carries that name, the
 * given location and the real entity's id, which DisguiseMaker turns into a named spawn packet.
 */
package me.brinotia.s86powers.disguises.api;

import net.minecraft.server.v1_5_R2.EntityPlayer;
import net.minecraft.server.v1_5_R2.PlayerInteractManager;
import net.minecraft.server.v1_5_R2.World;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_5_R2.CraftServer;
import org.bukkit.entity.EntityType;

public class PlayerDisguise extends Disguise {

	private static final long serialVersionUID = 8976886191050629455L;
	
	private String name;
	
	public PlayerDisguise(String name) {
		super(EntityType.PLAYER);
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public EntityPlayer getPlayer(World world, Location loc, int id) {
		
		// The stored name given here is what viewers see above the model.
		EntityPlayer ep = new EntityPlayer(((CraftServer)Bukkit.getServer()).getServer(), world, name, new PlayerInteractManager(world));		
		ep.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
		ep.id = id;
		return ep;	
		
	}

}
