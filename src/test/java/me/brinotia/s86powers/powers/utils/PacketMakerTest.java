/*
 * Checks PacketMaker on several points. They are who receives packets and in what order, the
 * destroy-then-spawn pair of a disguise, and which spawn packet each kind of entity gets. It also
 * checks equipment packets, multi-block changes split by chunk and batch, the bit layout of
 * BlockChangeArray, and how a mob effect is narrowed into packet fields.
 */
package me.brinotia.s86powers.powers.utils;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import me.brinotia.s86powers.ServerTest;

import net.minecraft.server.v1_5_R2.EntityPig;
import net.minecraft.server.v1_5_R2.EntityPlayer;
import net.minecraft.server.v1_5_R2.EntityZombie;
import net.minecraft.server.v1_5_R2.Packet;
import net.minecraft.server.v1_5_R2.Packet20NamedEntitySpawn;
import net.minecraft.server.v1_5_R2.Packet23VehicleSpawn;
import net.minecraft.server.v1_5_R2.Packet24MobSpawn;
import net.minecraft.server.v1_5_R2.Packet41MobEffect;
import net.minecraft.server.v1_5_R2.Packet52MultiBlockChange;
import net.minecraft.server.v1_5_R2.Packet5EntityEquipment;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftCreature;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftEntity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.minecart.StorageMinecart;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Test;

public class PacketMakerTest extends ServerTest {

	private CraftCreature zombie;

	@Before
	public void enableWithZombie() throws Exception {
		enableWithPlayers();
		zombie = spawn(new EntityZombie(world.getHandle()), 10);
	}

	/**
	 * Minimal entities that implement the Bukkit interfaces entityPacket is expected to check, so
	 * they reach its vehicle spawn branch.
	 */
	private class Cart extends CraftEntity implements StorageMinecart {
		Cart() { super(new net.minecraft.server.v1_5_R2.Entity(world.getHandle(), 10)); }
	}

	private class DragonEgg extends CraftEntity implements FallingBlock {
		DragonEgg() { super(new net.minecraft.server.v1_5_R2.Entity(world.getHandle(), 21)); }

		public int getBlockId() { return Material.DRAGON_EGG.getId(); }
	}

	@Test
	public void sendingReachesPlayersInOrder() {
		// p16 packets with different arguments let the assertions tell the two apart in each sent
		// list.
		Packet one = PacketMaker.p16(1), two = PacketMaker.p16(2);
		PacketMaker.deployPacket(one);
		// The player passed to deploy is left out, so two goes only to Bob here. Later, one and
		// two go only to Alice.
		PacketMaker.deployPacket(two, alice);
		PacketMaker.deployPackets(asList(two, one));
		PacketMaker.deployPackets(asList(one, two), bob);
		PacketMaker.sendPacket(alice, two);
		PacketMaker.sendPackets(bob, asList(one, one));
		// Traced for Alice: one, then two and one from the batch, then one and two from the deploy
		// that skips Bob, then two sent to her directly.
		assertEquals(asList(one, two, one, one, two, two), alice.getHandle().playerConnection.sent);
		assertEquals(asList(one, two, two, one, one, one), bob.getHandle().playerConnection.sent);
	}

	@Test
	public void disguiseSendsDestroyThenSpawn() {
		// Handles given as the disguise. Their own ids, not the disguised entity's, are expected
		// in the spawn packets.
		EntityPlayer steve = new EntityPlayer(null, world.getHandle(), "Steve", null);
		EntityPig pig = new EntityPig(world.getHandle());
		PacketMaker.disguise(zombie, steve);
		PacketMaker.disguise(alice, pig);
		// At this level the spawn carries the handle's id, steve.id, while the destroy names the
		// zombie; DisguiseMakerTest shows the zombie's id in both.
		List<String> zombieAsSteve = asList("destroy [" + zombie.getEntityId() + "]", "named " + steve.id + " Steve");
		assertEquals(zombieAsSteve, sent(alice));
		assertEquals(zombieAsSteve, sent(bob).subList(0, 2));
		// Alice's disguise goes only to Bob, after the zombie's pair.
		assertEquals(asList("destroy [" + alice.getEntityId() + "]", "mob " + pig.id + " 90"), sent(bob).subList(2, 4));
	}

	@Test
	public void entityPacketPicksSpawnKind() {
		// A player gets a named spawn carrying its name, a creature gets a mob spawn, and the cart
		// and falling egg get vehicle spawns, with b holding the name or the type number.
		assertEquals("Alice", ((Packet20NamedEntitySpawn) PacketMaker.entityPacket(alice)).b);
		assertEquals(54, ((Packet24MobSpawn) PacketMaker.entityPacket(zombie)).b);
		assertEquals(11, ((Packet23VehicleSpawn) PacketMaker.entityPacket(new Cart())).b);
		assertEquals(74, ((Packet23VehicleSpawn) PacketMaker.entityPacket(new DragonEgg())).b);
	}

	@Test
	public void equipmentPacketsInSlotOrder() {
		// Items are listed in slot order: hand, boots, leggings, chestplate, helmet. So packet i
		// must carry slot i and items[i].
		Material[] items = { Material.DIAMOND_SWORD, Material.STONE, Material.GLASS, Material.DRAGON_EGG, Material.IRON_HELMET };
		EntityEquipment gear = zombie.getEquipment();
		gear.setItemInHand(new ItemStack(items[0]));
		gear.setBoots(new ItemStack(items[1]));
		gear.setLeggings(new ItemStack(items[2]));
		gear.setChestplate(new ItemStack(items[3]));
		gear.setHelmet(new ItemStack(items[4]));
		List<Packet> packets = PacketMaker.makeP5Packets(zombie);
		assertEquals(5, packets.size());
		for (int i = 0; i < 5; i++) {
			Packet5EntityEquipment packet = (Packet5EntityEquipment) packets.get(i);
			assertEquals(zombie.getEntityId(), packet.a);
			assertEquals(i, packet.b);
			assertEquals(items[i].getId(), packet.c.id);
		}
	}

	@Test
	public void blockChangesGroupedByChunkInBatches() {
		List<Block> blocks = new ArrayList<Block>();
		for (int i = 0; i < 130; i++) {
			blocks.add(new Block(world, i % 16, 70, i / 16, Material.STONE));
		}
		// Same spot as i = 3, so it is expected to be merged. Chunk 0,0 then holds 130 distinct
		// blocks, split into batches of 63, 63 and 4.
		blocks.add(new Block(world, 3, 70, 0, Material.STONE));
		// x -5 lies in chunk -1, giving a packet with one record, which is checked below.
		blocks.add(new Block(world, -5, 70, 3, Material.STONE));
		List<Integer> sizes = new ArrayList<Integer>();
		for (Packet packet : PacketMaker.makeP52Packets(blocks)) {
			Packet52MultiBlockChange change = (Packet52MultiBlockChange) packet;
			sizes.add(change.d);
			// Each record takes four bytes, so the byte array is four times the count d.
			assertEquals(change.d * 4, change.c.length);
			// For chunk -1 the record holds x within the chunk, -5 & 15 = 11, then z 3, y 70 and
			// stone's id 1 in bits 4-15.
			if (change.a == -1) assertEquals((11 << 28) | (3 << 24) | (70 << 16) | (1 << 4), ByteBuffer.wrap(change.c).getInt());
		}
		sizes.sort(null);
		assertEquals(asList(1, 4, 63, 63), sizes);
		// With a material given, each record is expected to carry that material's id instead, here
		// GLASS, 20.
		for (Packet packet : PacketMaker.makeP52Packets(blocks, Material.GLASS)) {
			ByteBuffer records = ByteBuffer.wrap(((Packet52MultiBlockChange) packet).c);
			while (records.hasRemaining()) assertEquals(20, (records.getInt() >> 4) & 0xFFF);
		}
	}

	@Test
	public void blockChangeRecordLayout() {
		BlockChangeArray array = new BlockChangeArray(2);
		array.getBlockChange(1).setRelativeX(15);
		array.getBlockChange(1).setRelativeZ(2);
		array.getBlockChange(1).setAbsoluteY(255);
		array.getBlockChange(1).setBlockID(4095);
		// Setting x again replaces only its four bits, 15 becomes 7, and leaves the other fields
		// as they were.
		array.getBlockChange(1).setRelativeX(7);
		// Record 0 stays zero. Record 1 is 7<<28 | 2<<24 | 255<<16 | 4095<<4 = 0x72FFFFF0, written
		// big-endian.
		assertArrayEquals(new byte[] { 0, 0, 0, 0, 0x72, (byte) 0xFF, (byte) 0xFF, (byte) 0xF0 }, array.toByteArray());
	}

	@Test
	public void mobEffectNarrowsAsCommented() {
		// Amplifier 200 cast to a byte wraps to 200 - 256 = -56, and duration 40000 cast to a
		// short wraps to 40000 - 65536 = -25536. b is SPEED's id, 1.
		Packet41MobEffect packet = PacketMaker.p41(zombie, new PotionEffect(PotionEffectType.SPEED, 40000, 200));
		assertEquals(zombie.getEntityId(), packet.a);
		assertEquals(1, packet.b);
		assertEquals(-56, packet.c);
		assertEquals(-25536, packet.d);
	}

}
