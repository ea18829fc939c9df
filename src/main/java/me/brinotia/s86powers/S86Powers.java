/*
 * Enables the plugin by opening both YAML files, loading users and then groups, and starting the
 * pet and disguise helpers. Disabling saves users and groups.
 */
package me.brinotia.s86powers;

import me.brinotia.s86powers.configs.Config;
import me.brinotia.s86powers.configs.GroupConfig;
import me.brinotia.s86powers.configs.PlayerConfig;
import me.brinotia.s86powers.disguises.DisguiseMaker;
import me.brinotia.s86powers.powers.utils.MobHelper;

import org.bukkit.plugin.java.JavaPlugin;

public class S86Powers extends JavaPlugin {

	@Override
	public void onEnable() {
		// Must run first, because it sets the static files and configs that both loads read.
		new Config(this);
		// Users first, so group members are known when the groups load
		PlayerConfig.load();
		GroupConfig.load();
		new MobHelper(this);
		new DisguiseMaker(this);
	}

	@Override
	public void onDisable() {
		PlayerConfig.save();
		GroupConfig.save();
	}

}
