// Server stand-in.
package org.bukkit.entity;

public interface Minecart extends Entity {}
