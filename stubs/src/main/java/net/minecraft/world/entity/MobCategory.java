// Stand-in of the host (Minecraft), not its code: mob categories.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER
}
