// Stand-in of the host (Minecraft), not its code: a status effect, named by its registry id.
package net.minecraft.world.effect;

public class MobEffect {
}
