// Server stand-in.
package net.minecraft.server.v1_5_R2;

import java.util.ArrayList;
import java.util.List;

// Records what the client was sent, in order
public class PlayerConnection {

	public final List<Packet> sent = new ArrayList<Packet>();

	public void sendPacket(Packet packet) { sent.add(packet); }
}
