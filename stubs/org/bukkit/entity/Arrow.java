// Server stand-in.
package org.bukkit.entity;

public interface Arrow extends Projectile {}
