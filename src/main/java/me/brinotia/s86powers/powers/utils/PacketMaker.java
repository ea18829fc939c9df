/*
 * Builds packets of the server's internal network classes, mostly by writing their fields
 * directly, and sends them to one player, to every online player, or to everyone but one.
 * deployPacket, deployPackets, sendPacket and sendPackets do the delivery. Each p-numbered builder
 * makes one packet type, while entityPacket, makeP5Packets and makeP52Packets assemble spawn,
 * equipment and multi-block-change packets from Bukkit objects. disguise combines these: it sends
 * a destroy packet and then a spawn packet, so clients redraw an entity with another entity's
 * look. The world itself is not altered, only what clients are told.
 */
package me.brinotia.s86powers.powers.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.brinotia.s86powers.powers.utils.BlockChangeArray.BlockChange;

import net.minecraft.server.v1_5_R2.EntityExperienceOrb;
import net.minecraft.server.v1_5_R2.EntityHuman;
import net.minecraft.server.v1_5_R2.EntityLiving;
import net.minecraft.server.v1_5_R2.EntityPainting;
import net.minecraft.server.v1_5_R2.EntityPlayer;
import net.minecraft.server.v1_5_R2.Packet;
import net.minecraft.server.v1_5_R2.Packet132TileEntityData;
import net.minecraft.server.v1_5_R2.Packet16BlockItemSwitch;
import net.minecraft.server.v1_5_R2.Packet20NamedEntitySpawn;
import net.minecraft.server.v1_5_R2.Packet22Collect;
import net.minecraft.server.v1_5_R2.Packet23VehicleSpawn;
import net.minecraft.server.v1_5_R2.Packet24MobSpawn;
import net.minecraft.server.v1_5_R2.Packet25EntityPainting;
import net.minecraft.server.v1_5_R2.Packet26AddExpOrb;
import net.minecraft.server.v1_5_R2.Packet29DestroyEntity;
import net.minecraft.server.v1_5_R2.Packet41MobEffect;
import net.minecraft.server.v1_5_R2.Packet42RemoveMobEffect;
import net.minecraft.server.v1_5_R2.Packet51MapChunk;
import net.minecraft.server.v1_5_R2.Packet52MultiBlockChange;
import net.minecraft.server.v1_5_R2.Packet53BlockChange;
import net.minecraft.server.v1_5_R2.Packet5EntityEquipment;
import net.minecraft.server.v1_5_R2.Packet8UpdateHealth;
import net.minecraft.server.v1_5_R2.Packet9Respawn;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.World.Environment;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_5_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftExperienceOrb;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftPainting;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_5_R2.inventory.CraftItemStack;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Egg;
import org.bukkit.entity.EnderCrystal;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.EnderSignal;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Fish;
import org.bukkit.entity.Item;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Painting;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.ThrownExpBottle;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.entity.WitherSkull;
import org.bukkit.entity.minecart.PoweredMinecart;
import org.bukkit.entity.minecart.StorageMinecart;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PacketMaker {

	/**
	 * The same packet instance goes to every online player, through each one's connection.
	 */
	public static void deployPacket(Packet packet) {
		for (Player player : Bukkit.getServer().getOnlinePlayers()) {
			EntityPlayer ep = ((CraftPlayer) player).getHandle();
			ep.playerConnection.sendPacket(packet);
		}
	}

	/**
	 * ignore is compared by reference, so it is skipped only if it is the same Player object the
	 * server lists; a null ignore skips nobody.
	 */
	public static void deployPacket(Packet packet, Player ignore) {
		for (Player player : Bukkit.getServer().getOnlinePlayers()) {
			if (player != ignore) {
				EntityPlayer ep = ((CraftPlayer) player).getHandle();
				ep.playerConnection.sendPacket(packet);
			}
		}
	}

	/**
	 * Each player receives the packets in list order, so pairs such as destroy-then-spawn arrive
	 * in that order.
	 */
	public static void deployPackets(List<Packet> packets) {
		for (Player player : Bukkit.getServer().getOnlinePlayers()) {
			EntityPlayer ep = ((CraftPlayer) player).getHandle();
			for (Packet packet : packets) {
				ep.playerConnection.sendPacket(packet);
			}
		}
	}

	public static void deployPackets(List<Packet> packets, Player ignore) {
		for (Player player : Bukkit.getServer().getOnlinePlayers()) {
			if (player != ignore) {
				EntityPlayer ep = ((CraftPlayer) player).getHandle();
				for (Packet packet : packets) {
					ep.playerConnection.sendPacket(packet);
				}
			}
		}
	}

	/**
	 * disguise stores here the last spawn packet it sent for each entity; a later call for the
	 * same entity replaces the entry.
	 */
	private static Map<Entity, Packet> pList = new HashMap<Entity, Packet>();
	
	/**
	 * The spawn packet is built from nmsEntity: a human handle gives a named player spawn, and
	 * anything else gives a mob spawn.
	 */
	public static void disguise(Entity entity, EntityLiving nmsEntity) {
		Packet packet = null;
		if (nmsEntity instanceof EntityHuman) {
			EntityHuman nmsPlayer = (EntityHuman) nmsEntity;
			packet = new Packet20NamedEntitySpawn(nmsPlayer);
		} else {
			packet = new Packet24MobSpawn(nmsEntity);
		}
		if (packet != null) {
			List<Packet> packets = new ArrayList<Packet>();
			// The destroy packet for the entity's id goes first, so clients drop the current
			// entity before the spawn arrives.
			packets.add(0, p29(entity));
			packets.add(1, packet);
			// A disguised player is left out, so they are not sent a spawn of themselves.
			if (entity instanceof Player) {
				deployPackets(packets,(Player) entity);
			} else {
				deployPackets(packets);
			}
			pList.put(entity, packet);
		}
	}

	/**
	 * Picks the spawn packet by kind of entity. Players, other living entities, paintings and
	 * experience orbs each have their own packet type; everything else uses the vehicle spawn
	 * packet with a numeric type id.
	 */
	public static Packet entityPacket(Entity entity) {
		if (entity instanceof Player) {
			EntityHuman nmsPlayer = ((CraftPlayer) entity).getHandle();
			return new Packet20NamedEntitySpawn(nmsPlayer);
		} else if (entity instanceof LivingEntity) {
			EntityLiving nmsEntity = ((CraftLivingEntity) entity).getHandle();
			return new Packet24MobSpawn(nmsEntity);
		} else if (entity instanceof Painting) {
			EntityPainting nmsEntity = ((CraftPainting) entity).getHandle();
			return new Packet25EntityPainting(nmsEntity);
		} else if (entity instanceof ExperienceOrb) {
			EntityExperienceOrb nmsEntity = ((CraftExperienceOrb) entity).getHandle();
			return new Packet26AddExpOrb(nmsEntity);
		} else {
			// Object type id sent with the vehicle spawn packet
			int id = 0;
			// Types not listed here keep id 0. Within Minecart, powered is tested before storage,
			// and any other minecart gets 10.
			if (entity instanceof Boat) {
				id = 1;
			} else if (entity instanceof Item) {
				id = 2;
			} else if (entity instanceof Minecart) {
				if (entity instanceof PoweredMinecart) {
					id = 12;
				} else if (entity instanceof StorageMinecart) {
					id = 11;
				} else {
					id = 10;
				}
			} else if (entity instanceof TNTPrimed) {
				id = 50;
			} else if (entity instanceof EnderCrystal) {
				id = 51;
			} else if (entity instanceof Arrow) {
				id = 60;
			} else if (entity instanceof Snowball) {
				id = 61;
			} else if (entity instanceof Egg) {
				id = 62;
			} else if (entity instanceof EnderPearl) {
				id = 65;
			} else if (entity instanceof WitherSkull) {
				id = 66;
			} else if (entity instanceof FallingBlock) {
				// A falling dragon egg gets 74, and every other falling block gets 70.
				if (((FallingBlock) entity).getBlockId() == Material.DRAGON_EGG.getId()) {
					id = 74;
				} else {
					id = 70;
				}
			} else if (entity instanceof ItemFrame) {
				id = 71;
			} else if (entity instanceof EnderSignal) {
				id = 72;
			} else if (entity instanceof ThrownPotion) {
				id = 73;
			} else if (entity instanceof ThrownExpBottle) {
				id = 75;
			} else if (entity instanceof Fish) {
				id = 90;
			}
			net.minecraft.server.v1_5_R2.Entity nmsEntity = ((CraftEntity) entity).getHandle();
			return new Packet23VehicleSpawn(nmsEntity, id);
		}
	}
	
	/**
	 * Builds one equipment packet per slot, in slot order: 0 hand, 1 boots, 2 leggings, 3
	 * chestplate, 4 helmet.
	 */
	public static List<Packet> makeP5Packets(LivingEntity entity) {
		List<Packet> packets = new ArrayList<Packet>();
		EntityEquipment ee = entity.getEquipment();
		packets.add(p5(entity, 0, ee.getItemInHand()));
		packets.add(p5(entity, 1, ee.getBoots()));
		packets.add(p5(entity, 2, ee.getLeggings()));
		packets.add(p5(entity, 3, ee.getChestplate()));
		packets.add(p5(entity, 4, ee.getHelmet()));
		return packets;		
	}
	
	/**
	 * Groups the blocks by chunk and drops repeats within a chunk (by equals). It then builds one
	 * multi-block packet per chunk batch, each block carrying its current type id. An empty list
	 * yields an empty result.
	 */
	public static List<Packet> makeP52Packets(List<Block> blocks) {
		List<Packet> packets = new ArrayList<Packet>();
		Map<Chunk, List<Block>> cMap = new HashMap<Chunk, List<Block>>();
		for (int i = 0; i < blocks.size(); i++) {
			Chunk chunk = blocks.get(i).getChunk();
			if (!cMap.containsKey(chunk)) {
				cMap.put(chunk, new ArrayList<Block>());
			}
			if (!cMap.get(chunk).contains(blocks.get(i))) {
				cMap.get(chunk).add(blocks.get(i));
			}
		}
		// Each chunk's changes are sent in batches of at most 63 blocks
		for (Chunk chunk : cMap.keySet()) {
			List<Block> bList = cMap.get(chunk);
			// Example: 130 blocks in one chunk give packets of 63 (at j = 62), 63 (at j = 125) and
			// 4 (at j = 129, the last index). Exactly 63 blocks take the else branch as a single
			// packet.
			if (bList.size() > 63) {
				List<Block> bList2 = new ArrayList<Block>();
				for (int j = 0; j < bList.size(); j++) {
					bList2.add(bList.get(j));
					if (bList2.size() >= 63 || j == bList.size() - 1) {
						packets.add(p52(chunk,bList2));
						// p52 keeps no reference to the list once it returns, so clearing the
						// batch for reuse leaves the built packet unchanged.
						bList2.clear();
					}
				}
			} else {
				packets.add(p52(chunk, bList));
			}
		}
		return packets;
	}
	
	/**
	 * Uses the same grouping and batching as above, but every block is reported as material
	 * instead of its current type.
	 */
	public static List<Packet> makeP52Packets(List<Block> blocks, Material material) {
		List<Packet> packets = new ArrayList<Packet>();
		Map<Chunk, List<Block>> cMap = new HashMap<Chunk, List<Block>>();
		for (int i = 0; i < blocks.size(); i++) {
			Chunk chunk = blocks.get(i).getChunk();
			if (!cMap.containsKey(chunk)) {
				cMap.put(chunk, new ArrayList<Block>());
			}
			if (!cMap.get(chunk).contains(blocks.get(i))) {
				cMap.get(chunk).add(blocks.get(i));
			}
		}
		for (Chunk chunk : cMap.keySet()) {
			List<Block> bList = cMap.get(chunk);
			if (bList.size() > 63) {
				List<Block> bList2 = new ArrayList<Block>();
				for (int j = 0; j < bList.size(); j++) {
					bList2.add(bList.get(j));
					if (bList2.size() >= 63 || j == bList.size() - 1) {
						packets.add(p52(chunk,material,bList2));
						bList2.clear();
					}
				}
			} else {
				packets.add(p52(chunk, material, bList));
			}
		}
		return packets;
	}
	
	/**
	 * The item is converted to a server item copy; the slot numbers follow makeP5Packets.
	 */
	public static Packet5EntityEquipment p5(LivingEntity entity, int slot, ItemStack item) {
		return new Packet5EntityEquipment(entity.getEntityId(), slot, CraftItemStack.asNMSCopy(item));
	}
	
	/**
	 * Fields are written directly: a is health, b is food level, c is saturation.
	 */
	public static Packet8UpdateHealth p8(int health, int food, float saturation) {
		Packet8UpdateHealth packet = new Packet8UpdateHealth();
		packet.a = health;
		packet.b = food;
		packet.c = saturation;
		return packet;
	}

	/**
	 * Fills a respawn packet from the given world and environment, taking the game mode from the
	 * player's interaction manager; nothing is sent here.
	 */
	public static Packet9Respawn p9(Player player, World world, Environment environment) {
		EntityPlayer ep = ((CraftPlayer) player).getHandle();
		Packet9Respawn packet = new Packet9Respawn();
		packet.a = environment.getId();
		packet.b = world.getDifficulty().getValue();
		packet.c = world.getMaxHeight();
		packet.d = ep.playerInteractManager.getGameMode();
		packet.e = ((CraftWorld) world).getHandle().worldData.getType();
		return packet;
	}

	public static Packet16BlockItemSwitch p16(int index) {
		Packet16BlockItemSwitch packet = new Packet16BlockItemSwitch();
		packet.itemInHandIndex = index;
		return packet;
	}

	/**
	 * Carries the player's appearance but entity's id, so clients show entity as that player.
	 */
	public static Packet20NamedEntitySpawn p20(Entity entity, Player player) {
		Packet20NamedEntitySpawn packet = new Packet20NamedEntitySpawn(((CraftPlayer) player).getHandle());
		packet.a = entity.getEntityId();
		return packet;
	}

	public static Packet22Collect p22(Player player, Item item) {
		return new Packet22Collect(item.getEntityId(), player.getEntityId());
	}

	/**
	 * Works the same way for mobs: lEntity's appearance under entity's id.
	 */
	public static Packet24MobSpawn p24(Entity entity, LivingEntity lEntity) {
		Packet24MobSpawn packet = new Packet24MobSpawn(((CraftLivingEntity) lEntity).getHandle());
		packet.a = entity.getEntityId();
		return packet;
	}

	public static Packet29DestroyEntity p29(Entity entity) {
		return new Packet29DestroyEntity(new int[] { entity.getEntityId() });
	}

	/**
	 * The effect type id and amplifier are narrowed to a byte and the duration to a short, so only
	 * values within those ranges arrive unchanged.
	 */
	public static Packet41MobEffect p41(LivingEntity entity, PotionEffect pe) {
		Packet41MobEffect packet = new Packet41MobEffect();
		packet.a = entity.getEntityId();
		packet.b = (byte) pe.getType().getId();
		packet.c = (byte) pe.getAmplifier();
		packet.d = (short) pe.getDuration();
		return packet;
	}

	public static Packet42RemoveMobEffect p42(LivingEntity entity, PotionEffectType pe) {
		Packet42RemoveMobEffect packet = new Packet42RemoveMobEffect();
		packet.a = entity.getEntityId();
		packet.b = (byte) pe.getId();
		return packet;
	}

	public static Packet51MapChunk p51() {
		return null;
	}
	
	/**
	 * Block x and z are made chunk-relative: chunk x = -2 and block x = -27 give -27 - (-32) = 5.
	 * y stays absolute, and d carries the number of records.
	 */
	public static Packet52MultiBlockChange p52(Chunk chunk, List<Block> blocks) {
		Packet52MultiBlockChange packet = new Packet52MultiBlockChange();
		packet.a = chunk.getX();
		packet.b = chunk.getZ();
		packet.d = blocks.size();
		BlockChangeArray cArray = new BlockChangeArray(blocks.size());
		for (int i = 0; i < cArray.getSize(); i++) {
			BlockChange change = cArray.getBlockChange(i);
			change.setRelativeX(blocks.get(i).getX() - (chunk.getX() * 16));
			change.setRelativeZ(blocks.get(i).getZ() - (chunk.getZ() * 16));
			change.setAbsoluteY(blocks.get(i).getY());
			change.setBlockID(blocks.get(i).getTypeId());
		}
		packet.c = cArray.toByteArray();
		return packet;
	}
	
	/**
	 * Same layout as above, with the material's id in every record.
	 */
	public static Packet52MultiBlockChange p52(Chunk chunk, Material material, List<Block> blocks) {
		Packet52MultiBlockChange packet = new Packet52MultiBlockChange();
		packet.a = chunk.getX();
		packet.b = chunk.getZ();
		packet.d = blocks.size();
		BlockChangeArray cArray = new BlockChangeArray(blocks.size());
		for (int i = 0; i < cArray.getSize(); i++) {
			BlockChange change = cArray.getBlockChange(i);
			change.setRelativeX(blocks.get(i).getX() - (chunk.getX() * 16));
			change.setRelativeZ(blocks.get(i).getZ() - (chunk.getZ() * 16));
			change.setAbsoluteY(blocks.get(i).getY());
			change.setBlockID(material.getId());
		}
		packet.c = cArray.toByteArray();
		return packet;
	}
	
	/**
	 * Tells clients that the single block at these world coordinates is material with the given
	 * data value, whatever it really is.
	 */
	public static Packet53BlockChange p53(Block block, Material material, int data) {
		Packet53BlockChange packet = new Packet53BlockChange();
		packet.a = block.getX();
		packet.b = block.getY();
		packet.c = block.getZ();
		packet.material = material.getId();
		packet.data = data;
		return packet;
	}

	public static Packet132TileEntityData p132() {
		return null;
	}

	/**
	 * Sends to this player only; sendPackets below keeps list order.
	 */
	public static void sendPacket(Player player, Packet packet) {
		EntityPlayer ep = ((CraftPlayer) player).getHandle();
		ep.playerConnection.sendPacket(packet);
	}

	public static void sendPackets(Player player, List<Packet> packets) {
		EntityPlayer ep = ((CraftPlayer) player).getHandle();
		for (Packet packet : packets) {
			ep.playerConnection.sendPacket(packet);
		}
	}

}
