// Server stand-in.
package org.bukkit.entity.minecart;

import org.bukkit.entity.Minecart;

public interface StorageMinecart extends Minecart {}
