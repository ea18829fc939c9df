// Server stand-in.
package net.minecraft.server.v1_5_R2;

public class Packet132TileEntityData extends Packet {
}
