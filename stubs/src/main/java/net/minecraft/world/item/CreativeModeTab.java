// Stand-in of the host (Minecraft), not its code: a creative tab.
package net.minecraft.world.item;

public class CreativeModeTab {
}
