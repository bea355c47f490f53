// Stand-in of the host (Minecraft client), not its code.
package net.minecraft.client.gui.screens;

public class TitleScreen extends Screen {
}
