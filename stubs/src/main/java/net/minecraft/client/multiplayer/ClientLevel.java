// Stand-in of the host (Minecraft client), not its code: the client's world (not modelled).
package net.minecraft.client.multiplayer;

public class ClientLevel {
}
