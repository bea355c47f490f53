// Stand-in of the host (Minecraft), not its code: an entity attribute.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
