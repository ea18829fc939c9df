// Server stand-in.
package org.bukkit.entity;

public interface Fish extends Projectile {}
