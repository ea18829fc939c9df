/*
 * Describes a mob disguise by entity type and turns it into a server-side entity object used to
 * build spawn packets. getEntity maps the type id to an entity class through a fixed switch, then
 * copies in the location and the id of the entity being disguised. PlayerDisguise extends this
 * with a name for player models. The type is the only state held, and the class is serializable.
 */
package me.brinotia.s86powers.disguises.api;

import java.io.Serializable;

import net.minecraft.server.v1_5_R2.EntityBat;
import net.minecraft.server.v1_5_R2.EntityBlaze;
import net.minecraft.server.v1_5_R2.EntityCaveSpider;
import net.minecraft.server.v1_5_R2.EntityChicken;
import net.minecraft.server.v1_5_R2.EntityCow;
import net.minecraft.server.v1_5_R2.EntityCreeper;
import net.minecraft.server.v1_5_R2.EntityEnderDragon;
import net.minecraft.server.v1_5_R2.EntityEnderman;
import net.minecraft.server.v1_5_R2.EntityGhast;
import net.minecraft.server.v1_5_R2.EntityGiantZombie;
import net.minecraft.server.v1_5_R2.EntityIronGolem;
import net.minecraft.server.v1_5_R2.EntityLiving;
import net.minecraft.server.v1_5_R2.EntityMagmaCube;
import net.minecraft.server.v1_5_R2.EntityMushroomCow;
import net.minecraft.server.v1_5_R2.EntityOcelot;
import net.minecraft.server.v1_5_R2.EntityPig;
import net.minecraft.server.v1_5_R2.EntityPigZombie;
import net.minecraft.server.v1_5_R2.EntitySheep;
import net.minecraft.server.v1_5_R2.EntitySilverfish;
import net.minecraft.server.v1_5_R2.EntitySkeleton;
import net.minecraft.server.v1_5_R2.EntitySlime;
import net.minecraft.server.v1_5_R2.EntitySnowman;
import net.minecraft.server.v1_5_R2.EntitySpider;
import net.minecraft.server.v1_5_R2.EntitySquid;
import net.minecraft.server.v1_5_R2.EntityVillager;
import net.minecraft.server.v1_5_R2.EntityWitch;
import net.minecraft.server.v1_5_R2.EntityWither;
import net.minecraft.server.v1_5_R2.EntityWolf;
import net.minecraft.server.v1_5_R2.EntityZombie;
import net.minecraft.server.v1_5_R2.World;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;

public class Disguise implements Serializable {

	private static final long serialVersionUID = -5336195476180453416L;
	
	/**
	 * Set once in the constructor; getEntity reads its type id on each call.
	 */
	private EntityType type;
	
	public Disguise(EntityType type) {
		this.type = type;
	}
	
	public EntityType getType() {
		return type;
	}
	
	/**
	 * A fresh entity object is built on each call and nothing is cached, so repeated disguises of
	 * the same entity create new instances.
	 */
	public EntityLiving getEntity(World world, Location loc, int id) {	
		
		EntityLiving el;
		
		// Each case creates a new entity in the given world; for example, a type whose id is 54
		// gives an EntityZombie and one whose id is 99 gives an EntityIronGolem.
		switch(type.getTypeId()) {
			// Monsters
			case 50: el = new EntityCreeper(world); break;
			case 51: el = new EntitySkeleton(world); break;
			case 52: el = new EntitySpider(world); break;
			case 53: el = new EntityGiantZombie(world); break;
			case 54: el = new EntityZombie(world); break;
			case 55: el = new EntitySlime(world); break;
			case 56: el = new EntityGhast(world); break;
			case 57: el = new EntityPigZombie(world); break;
			case 58: el = new EntityEnderman(world); break;
			case 59: el = new EntityCaveSpider(world); break;
			case 60: el = new EntitySilverfish(world); break;			
			case 61: el = new EntityBlaze(world); break;
			case 62: el = new EntityMagmaCube(world); break;
			case 63: el = new EntityEnderDragon(world); break;
			case 64: el = new EntityWither(world); break;
			case 65: el = new EntityBat(world); break;
			case 66: el = new EntityWitch(world); break;	
			// Animals
			case 90: el = new EntityPig(world); break;
			case 91: el = new EntitySheep(world); break;
			case 92: el = new EntityCow(world); break;
			case 93: el = new EntityChicken(world); break;
			case 94: el = new EntitySquid(world); break;
			case 95: el = new EntityWolf(world); break;
			case 96: el = new EntityMushroomCow(world); break;
			case 97: el = new EntitySnowman(world); break;
			case 98: el = new EntityOcelot(world); break;
			case 99: el = new EntityIronGolem(world); break;
			// NPC
			case 120: el = new EntityVillager(world); break;			
			default: el = null; break;
		}		
		// Copies x, y, z, yaw and pitch so the packet built from this object places the model
		// where the real entity stands.
		el.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
		// Reusing the real entity's id makes the spawn packet replace that entity on clients
		// instead of adding a separate one.
		el.id = id;
		return el;
		
	}

}
