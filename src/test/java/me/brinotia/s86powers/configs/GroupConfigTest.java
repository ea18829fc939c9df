/*
 * Checks loading and saving of groups against real groups.yml and players.yml files in the
 * temporary folder, and checks lookup of group names regardless of case. Each test writes its YAML
 * before enable(), because loading happens while the plugin starts. Users load before groups, so a
 * member is kept only if players.yml or an online player supplies that user.
 */
package me.brinotia.s86powers.configs;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import me.brinotia.s86powers.ServerTest;
import me.brinotia.s86powers.powers.users.PowerGroup;
import me.brinotia.s86powers.powers.users.PowerUser;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_5_R2.CraftServer;
import org.junit.Test;

public class GroupConfigTest extends ServerTest {

	/**
	 * Writes raw UTF-8 YAML into the plugin's data folder, replacing any file of that name.
	 */
	private void write(String name, String text) throws Exception {
		Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes("UTF-8"));
	}

	private YamlConfiguration read(String name) {
		return YamlConfiguration.loadConfiguration(new File(folder.getRoot(), name));
	}

	@Test
	public void loadKeepsKnownMembersAndMergesOldLists() throws Exception {
		// Only Known is a user, so Stranger is expected to be dropped from both rosters.
		write("players.yml", "users: [Known]\n");
		// Red also has defense, offense and passive lists, which the load is expected to fold into
		// powers, giving four names: Leap, Shield, Bolt and Regen.
		write("groups.yml", "groups:\n  Red:\n    members: [Known, Stranger]\n    powers: [Leap]\n    defense: [Shield]\n"
				+ "    offense: [Bolt]\n    passive: [Regen]\n  Blue:\n    members: [Stranger, Known]\n    powers: [Dash]\n");
		enable();
		PowerGroup red = GroupConfig.getGroup("Red");
		assertEquals(Arrays.asList("Known"), red.getRosterList());
		// Compared as sets, since the merged order is not checked.
		assertEquals(new HashSet<String>(Arrays.asList("Leap", "Shield", "Bolt", "Regen")), new HashSet<String>(red.getPowers()));
		assertEquals(Arrays.asList("Known"), GroupConfig.getGroup("Blue").getRosterList());
		assertEquals(Arrays.asList("Dash"), GroupConfig.getGroup("Blue").getPowers());
		// The file is read back right after enable without a save, so the load itself is expected
		// to rewrite groups.yml with only members and powers under each group.
		YamlConfiguration saved = read("groups.yml");
		assertEquals(new HashSet<String>(Arrays.asList("members", "powers")), saved.getConfigurationSection("groups.Red").getKeys(false));
		assertEquals(4, saved.getStringList("groups.Red.powers").size());
	}

	@Test
	public void fileWithoutGroupsLoadsNothing() throws Exception {
		write("groups.yml", "other: 1\n");
		enable();
		assertTrue(GroupConfig.getGroupList().isEmpty());
	}

	@Test
	public void listMatchesNamesIgnoringCase() throws Exception {
		enable();
		PowerGroup red = new PowerGroup("Red");
		// A second group whose name differs only in case is refused.
		assertTrue(GroupConfig.addGroup(red));
		assertFalse(GroupConfig.addGroup(new PowerGroup("RED")));
		// assertSame checks that lookup returns the stored instance, not an equal copy.
		assertSame(red, GroupConfig.getGroup("rEd"));
		assertNull(GroupConfig.getGroup("Green"));
		assertTrue(GroupConfig.removeGroup(red));
		assertTrue(GroupConfig.getGroupList().isEmpty());
	}

	@Test
	public void saveWritesGroupsAndDropsStaleKeys() throws Exception {
		write("players.yml", "users: [Known]\n");
		write("groups.yml", "groups:\n  Red:\n    members: [Known]\n    powers: [Leap]\n  Old:\n    powers: [Leap]\n");
		enable();
		// Cleared through the live getters, so save is expected to see an empty roster and an
		// empty power list and leave out both keys.
		GroupConfig.getGroup("Red").getRoster().clear();
		GroupConfig.getGroup("Red").getPowers().clear();
		GroupConfig.removeGroup(GroupConfig.getGroup("Old"));
		PowerGroup blue = new PowerGroup("Blue");
		blue.addMember(PlayerConfig.getUser("Known"));
		blue.addPower("Dash");
		GroupConfig.addGroup(blue);
		assertTrue(GroupConfig.save());
		YamlConfiguration saved = read("groups.yml");
		assertFalse(saved.contains("groups.Red.members"));
		assertFalse(saved.contains("groups.Red.powers"));
		// Old was only removed from the list, so save is expected to delete its section from the
		// file too.
		assertFalse(saved.contains("groups.Old"));
		assertEquals(Arrays.asList("Known"), saved.getStringList("groups.Blue.members"));
		assertEquals(Arrays.asList("Dash"), saved.getStringList("groups.Blue.powers"));
	}

	@Test
	public void joinedPlayerIsKnownAfterRestart() throws Exception {
		enable();
		join("Alice", 0);
		// ALICE and alice are expected to give the same instance, because users are keyed in lower
		// case.
		PowerUser alice = PlayerConfig.getUser("ALICE");
		assertSame(alice, PlayerConfig.getUser("alice"));
		// Nobody is neither listed nor online, so getUser gives null.
		assertNull(PlayerConfig.getUser("Nobody"));
		PowerGroup red = new PowerGroup("Red");
		red.addMember(alice);
		GroupConfig.addGroup(red);
		server.stop();
		assertTrue(read("players.yml").getStringList("users").contains("Alice"));
		// The static list survives the restart, so it is cleared by hand to show that the groups
		// come back from the file.
		GroupConfig.getGroupList().clear();
		server = new CraftServer();
		enable();
		assertEquals(Arrays.asList("Alice"), GroupConfig.getGroup("Red").getRosterList());
	}

}
