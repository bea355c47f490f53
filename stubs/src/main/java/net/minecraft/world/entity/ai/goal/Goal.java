// Stand-in of the host (Minecraft), not its code: an AI goal (stored, never run here).
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
